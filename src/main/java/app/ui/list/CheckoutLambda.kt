/*
 * Runs one of two fragment actions chosen by kind: binding the bottom sheet's first child view, or
 * recording a tapped store as the view model's selection.
 */
package app.ui.list

import com.cyroren.pz.valueobject.OrderCheckResponseStore
import app.binding2.BottomSheetBinding

class CheckoutLambda(
    private val fragment: ItemAvailabilityMapFragment,
    private val kind: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> BottomSheetBinding.bind(fragment.viewBinding.bottomSheet.getChildAt(0))
        else -> {
            val item = p1 as OrderCheckResponseStore
            val viewModel = fragment.viewModel
            val storeId = item.storeId
            // The id is stored before it is emitted, so a collector that reads selectedStoreId
            // when the event arrives sees the new value.
            viewModel.selectedStoreId = storeId
            viewModel.storeIdEvents.tryEmit(storeId)
            Unit
        }
    }
}
