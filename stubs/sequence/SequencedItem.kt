// Stand-in for the library's sequenced value (declared nowhere in the tree): a value and its
// creation number.
package sequence

class SequencedItem(@JvmField val value: Any?, @JvmField val sequence: Long)
