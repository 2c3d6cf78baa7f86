/*
 * Reacts to values from the fragment's flows by kind. Kind 0 takes a store list result and, on
 * success, launches work with the list in the view lifecycle scope. Any other kind shows one
 * updated store and signals the view model's event flow.
 */
package app.ui.list

import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.cyroren.pz.valueobject.Resource
import androidx.lifecycle.lifecycleScope
import app.async.AppCoroutine
import kotlinx.coroutines.flow.FlowCollector

class ResourceCollector(
    private val viewModel: ItemAvailabilityMapFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val resource = value as Resource<List<OrderCheckResponseStore>?>
                if (resource.isSucceed()) {
                    // A successful result with null data is handled as an empty list.
                    val data = resource.data ?: emptyList<OrderCheckResponseStore>()

                    // The work waits until the view is resumed.
                    viewModel.viewLifecycleOwner.lifecycleScope.launchWhenResumed(
                        AppCoroutine(19, null, viewModel, data)
                    )
                }
            }
            else -> {
                val storeUpdate = value as OrderCheckResponseStore
                // Updates that arrive before any items are loaded are ignored.
                if (!viewModel.items.isEmpty()) {
                    viewModel.showStore(storeUpdate)
                    viewModel.viewModel.eventFlow.call()
                }
            }
        }
    }
}
