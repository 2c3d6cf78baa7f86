package app.items.paging

import android.content.Intent
import app.section.EmptyStateBuilder
import app.section.StateSection
import app.ui.ContextUtils
import app.ui.cart.ItemListAdapter
import com.cyroren.pz.R
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Lazy factory chosen by index, as OrderedItemsFragment's lazies use them: 0-4 and 8 are the item
 * list's event streams (limit, quantity, activity requests, recipe, expiration, other clicks), 5 is
 * the view model factory, 6 whether voice input is available, 7 is the state section, and
 * anything else is the list's load states.
 */
class CatalogLazyProvider(
    private val fragment: OrderedItemsFragment,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> items().getLimitEvents().asSharedFlow()
            1 -> items().getQuantityChangeEvents().asSharedFlow()
            2 -> items().getFavoriteEvents().asSharedFlow()
            3 -> items().recipeEvents().asSharedFlow()
            4 -> items().expirationEvents().asSharedFlow()
            5 -> fragment.viewModelFactory
            6 -> ContextUtils.isVoiceInputAvailable(fragment.requireContext())
            7 -> {
                val builder = EmptyStateBuilder()
                builder.text = fragment.getString(R.string.message_progres_items)
                builder.title = fragment.getString(R.string.label_empty)
                builder.buttonText = fragment.getString(R.string.button_retry)
                // Retry is always visible in the state section built here.
                builder.retryEnabled = true
                StateSection(builder)
            }
            8 -> items().getOtherEvents().asSharedFlow()
            else -> items().loadStateFlow
        }
    }

    /** The list the fragment's itemsAdapter lazy builds (ServiceProvider 29: ItemListAdapter("OrderedItems")). */
    private fun items() = fragment.itemsAdapter as ItemListAdapter
}
