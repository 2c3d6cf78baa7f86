/*
 * Post-processes a loaded list by kind: item lists get refreshed flags, and any other kind is
 * treated as search wrappers and gets cheapest-offer quantities.
 */
package app.data2

import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.SearchResponseWrapper

@Suppress("UNCHECKED_CAST")
class ListSaver<T>(
    private val kind: Int,
    private val repository: ItemsRepository,
) : suspend (List<T>) -> List<T> {

    override suspend operator fun invoke(items: List<T>): List<T> {
        return when (kind) {
            // Kind must match T, because the unchecked casts let a mismatched list through until
            // its elements are used.
            KIND_FULL, KIND_OFFERS -> repository.refreshItemsFlags(items as List<Item>)
            else -> repository.applyCheapestOfferQuantities(items as List<SearchResponseWrapper>)
        } as List<T>
    }

    private companion object {
        private const val KIND_FULL: Int = 0
        private const val KIND_OFFERS: Int = 1
    }

}
