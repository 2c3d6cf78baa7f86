/*
 * Submits each successful, non-null list of OldPrice values to the fragment's offer adapter while
 * the owner is at least started.
 */
package app.checkout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.OldPrice
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

internal class OfferFlowCollector(
    private val source: Flow<Resource<List<OldPrice>>>,
    private val lifecycleOwner: LifecycleOwner,
    private val target: CheckoutFragment
) {
    suspend fun collect() {
        source
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect {
                // Loading or failed resources, and a success with null data, leave the shown
                // offers unchanged rather than clearing them.
                if (it.isSucceed) {
                    val data = it.data
                    if (data != null) {
                        target.offerAdapter.submitList(data)
                    }
                }
            }
    }
}
