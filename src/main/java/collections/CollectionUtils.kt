package collections

/** List helpers of the flow collectors. */
object CollectionUtils {
    /** A new list with the same elements, so later changes to [list] don't reach the receiver. */
    @JvmStatic
    fun copy(list: ArrayList<*>): ArrayList<Any?> = ArrayList(list)
}
