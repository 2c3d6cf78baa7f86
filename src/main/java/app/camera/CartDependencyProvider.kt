/*
 * Supplies one of CartFragment's dependencies, picked by the integer type given at construction.
 * Codes 0 to 4 merge one flow from cartAdapter with one from pagedAdapter, so a single collector
 * receives both. Code 5 returns the offer items and code 6 the view model factory. Code 7 builds
 * the empty-basket section, and any other code builds a menu section that starts hidden.
 */
package app.camera

import app.checkout.HistoryFilter
import app.search.TransformingFlow
import app.section.EmptyStateBuilder
import app.section.MenuSection
import app.section.StateSection
import app.ui.UiUtils
import com.cyroren.pz.R
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.merge

class CartDependencyProvider(val fragment : CartFragment, val type: Int) : Function0<Any?> {
    /**
     * A new value is built on every call, and any type outside 0 to 7 falls through to the menu
     * section.
     */
    override fun invoke(): Any? =
        when (type) {
            0 -> {
                // The toStateFlow extension is only in scope inside with(UiUtils).
                merge(fragment.cartAdapter.defaultClickFlow, with(UiUtils) { fragment.pagedAdapter.otherActionHandler.toStateFlow() })
            }

            1 -> {
                // Both quantity sources go through HistoryFilter before merging, with
                // CartStateLambda code 7 for the cart adapter and code 8 for the paged adapter.
                merge(
                    HistoryFilter(TransformingFlow(fragment.cartAdapter.quantityChangeFlow, 26), CartStateLambda(7, fragment), 3),
                    HistoryFilter(fragment.pagedAdapter.quantityActionHandler.asSharedFlow(), CartStateLambda(8, fragment), 3)
                )
            }

            2 -> {
                merge(fragment.cartAdapter.recipeClickFlow, fragment.pagedAdapter.emptyChannel.asSharedFlow())
            }

            3 -> {
                merge(fragment.cartAdapter.pagingFlow, with(UiUtils) { fragment.pagedAdapter.headerFlow2.toStateFlow() })
            }

            4 -> {
                merge(fragment.cartAdapter.limitReachedFlow, with(UiUtils) { fragment.pagedAdapter.limitReachedHandler.toStateFlow() })
            }

            5 -> {
                fragment.offersAdapter.offerItems
            }

            6 -> {
                fragment.viewModelFactory
            }

            7 -> {
                val empty = EmptyStateBuilder()
                empty.text = fragment.getString(R.string.empty_basket_label)
                empty.fillParent = true
                StateSection(empty)
            }

            else -> {
                // The section is built on the paged adapter and hidden at once with
                // setShown(false, false).
                MenuSection(fragment.getString(R.string.header_is_dont_forget), false, 0, fragment.pagedAdapter).apply { setShown(false, false)}
            }
        }
}
