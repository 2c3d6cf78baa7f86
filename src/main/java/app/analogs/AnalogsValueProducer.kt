package app.analogs

import android.content.Intent
import app.section.EmptyStateBuilder
import app.section.StateSection
import com.cyroren.pz.R
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The analogues screen's lazy values, by [kind]: 0 the list's state section (loading, empty, and a
 * failed load with a retry button), 1 the view model factory, and 2 to 8 the event flows the item
 * base section collects, taken from the screen's item list.
 */
class AnalogsValueProducer(private val fragment: AnalogsFragment, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> StateSection(EmptyStateBuilder().apply {
            title = fragment.getString(R.string.label_empty)
            loadingText = fragment.getString(R.string.message_progres_items)
            secondaryButtonText = fragment.getString(R.string.button_retry)
        })
        1 -> fragment.viewModelFactory
        // Expiration icon taps: the icon and the item's expiration date.
        2 -> fragment.getActions().expirationEvents().asSharedFlow()
        // A tap on a card outside its buttons opens the item.
        3 -> fragment.getActions().getOtherEvents().asSharedFlow()
        // Quantity changes on a card; the base section hands each item back to onItemChanged.
        4 -> fragment.getActions().getQuantityChangeEvents().asSharedFlow()
        // Favourite marks set or cleared on a card.
        5 -> fragment.getActions().getFavoriteEvents().asSharedFlow()
        // A plus beyond the item's limit.
        6 -> fragment.getActions().getLimitEvents().asSharedFlow()
        7 -> fragment.getActions().loadStateFlow
        // Recipe icon taps: the icon and its text.
        else -> fragment.getActions().recipeEvents().asSharedFlow()
    }
}
