/*
 * Keeps the checkout screen's saved-address header, list and adapter in step with a flow of
 * addresses while the lifecycle owner is at least started.
 */
package app.checkout

import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.DeliveryAddress
import kotlinx.coroutines.flow.Flow

internal class AddressFlowCollector(
    private val source: Flow<List<DeliveryAddress>>,
    private val lifecycleOwner: LifecycleOwner,
    private val target: CheckoutFragment
) {
    suspend fun collect() {
        source
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect {
                // An empty list hides both header and list, yet is still submitted so the adapter
                // clears its old rows.
                target.binding.addressesHeader.isGone = it.isEmpty()
                target.binding.addressesRecyclerView.isGone = it.isEmpty()
                target.addressAdapter.submitList(it)
            }
    }
}
