package app.items2

import android.content.Intent
import app.section.EmptyStateBuilder
import app.section.StateSection
import com.cyroren.pz.R
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The favourite items screen's lazy values, by [kind]: 0 the list's state section (loading, empty,
 * and a failed load with a retry button), 1 to 8 the event flows of the screen's item list that the
 * item base section collects.
 */
class ItemsFragmentLazy(private val fragment: ItemsFragment, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> StateSection(EmptyStateBuilder().apply {
            title = fragment.getString(R.string.label_empty)
            loadingText = fragment.getString(R.string.message_progres_items)
            secondaryButtonText = fragment.getString(R.string.button_retry)
        })
        // The list starts no activity of its own.
        1 -> emptyFlow<Intent>()
        // A tap on a card outside its buttons opens the item.
        2 -> fragment.selectionController.getOtherEvents().asSharedFlow()
        // Recipe icon taps: the icon and its text.
        3 -> fragment.selectionController.recipeEvents().asSharedFlow()
        // Expiration icon taps: the icon and the item's expiration date.
        4 -> fragment.selectionController.expirationEvents().asSharedFlow()
        // A plus beyond the item's limit.
        5 -> fragment.selectionController.getLimitEvents().asSharedFlow()
        6 -> fragment.selectionController.loadStateFlow
        // Quantity changes on a card; the base section hands each item back to onItemChanged.
        7 -> fragment.selectionController.getQuantityChangeEvents().asSharedFlow()
        // Favourite marks set or cleared on a card.
        else -> fragment.selectionController.getFavoriteEvents().asSharedFlow()
    }
}
