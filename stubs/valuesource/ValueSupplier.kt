// Stand-in for the library's value source (declared nowhere in the tree) whose current value
// app.device.TaggedDelegate numbers into a sequenced item.
package valuesource

fun interface ValueSupplier {
    fun get(): Any?
}
