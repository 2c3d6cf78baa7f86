package collections

/** List helpers of the flow collectors. */
object CollectionUtils {
    /** A new list with the same elements, so later changes to [list] don't reach the receiver. */
    @JvmStatic
    fun copy(list: ArrayList<*>): ArrayList<Any?> = ArrayList(list)
}

/** A new array list of the array's elements, in order. */
fun <T> Array<out T>.buildKeyTable(): ArrayList<T> = arrayListOf(*this)
