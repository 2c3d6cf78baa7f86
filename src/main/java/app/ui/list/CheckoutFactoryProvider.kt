/*
 * Supplies one of two values on demand, chosen by kind: the fragment's view model factory, or a
 * new buy-item store section wired to the fragment's adapters, the sheet collapse action and the
 * store tap handlers.
 */
package app.ui.list

import m5.StoreItemSection
import m5.DisplayMode
import com.cyroren.pz.valueobject.OrderCheckResponseStore

class CheckoutFactoryProvider(
    private val fragment: ItemAvailabilityMapFragment,
    private val kind: Int
) : Function0<Any> {
    /**
     * Kind 0 returns the shared factory, and any other kind builds a fresh section on each call.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.viewModelFactory
        else -> StoreItemSection(
            DisplayMode.BUY_ITEM,
            fragment.headerAdapter,
            fragment.itemAdapter,
            CollapseSheetReference(fragment, 0),
            CheckoutLambda(fragment, 1) as (OrderCheckResponseStore) -> Unit,
            StoreReferenceHandler(0, fragment.viewModel) as (OrderCheckResponseStore) -> Unit,
            null
        )
    }
}
