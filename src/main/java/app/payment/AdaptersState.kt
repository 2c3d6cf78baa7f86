/*
 * Maps each data position to the index of the delegate that handles its item, caching results per
 * position. Equality and hashing use only adapters and data, never the cache.
 */
package app.payment

class AdaptersState(
    val adapters: List<ItemDelegate>,
    val data: List<Any>
) {

    // -1 marks a position whose adapter has not been looked up yet.
    val adapterIndexCache: Array<Int> = Array(data.size) { -1 }

    fun getAdapterIndex(position: Int): Int {
        val cachedIndex = adapterIndexCache[position]
        if (cachedIndex != -1) {
            return cachedIndex
        }

        // Delegates are tried in list order, so if delegates 0 and 2 both accept the item, 0 is
        // returned and cached.
        val index = adapters.indexOfFirst {
            it.isForItem(data[position])
        }

        // An item that no delegate accepts fails with IllegalStateException and leaves its cache
        // slot at -1.
        check(index != -1) {
            "Provide adapter for type ${data[position]::class.java} at position: $position"
        }

        adapterIndexCache[position] = index

        return index
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AdaptersState) {
            return false
        }
        return adapters == other.adapters && data == other.data
    }

    override fun hashCode(): Int {
        var result = adapters.hashCode()
        result = result * 31 + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdaptersState(adapters=$adapters, data=$data)"
    }
}
