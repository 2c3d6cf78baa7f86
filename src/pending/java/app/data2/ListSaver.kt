package app.data2

import com.cyroren.pz.valueobject.Item

class ListSaver(
    private val kind: Int,
    private val repository: ItemsRepository,
) {

    suspend operator fun invoke(items: List<Item>?): Any? {
        return when (kind) {
            // Kinds 0 and 1 refresh item flags. Every other kind applies cheapest-offer
            // quantities.
            KIND_FULL, KIND_OFFERS -> repository.refreshItemsFlags(items)
            else -> repository.applyCheapestOfferQuantities(items)
        }
    }

    private companion object {
        private const val KIND_FULL: Int = 0
        private const val KIND_OFFERS: Int = 1
    }

}
