/*
 * Stand-in for Guava's Ints.IntArrayAsList (R8 name o9.b_2; Guava keeps it private, so the tree's
 * copy of Ints.asList / Ints.toArray in app.chat.util.ArrayUtils can't reach it): a fixed-size
 * list view of array[b until c], writing through to the array.
 */
package o9

class b_2(@JvmField val b: Int, @JvmField val c: Int, @JvmField val a: IntArray) : AbstractMutableList<Int>(), RandomAccess {

    override val size: Int get() = c - b

    override fun get(index: Int): Int = a[b + checkIndex(index)]

    override fun set(index: Int, element: Int): Int {
        val i = b + checkIndex(index)
        val old = a[i]
        a[i] = element
        return old
    }

    override fun add(index: Int, element: Int) = throw UnsupportedOperationException()

    override fun removeAt(index: Int): Int = throw UnsupportedOperationException()

    private fun checkIndex(index: Int): Int {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index $index, size $size")
        return index
    }
}
