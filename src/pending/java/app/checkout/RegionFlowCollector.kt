/*
 * Fills the region dropdown from a flow of city resources while the owner is at least started.
 */
package app.checkout

import android.widget.ArrayAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

internal class RegionFlowCollector(
    private val source: Flow<Resource<List<City>>>,
    private val lifecycleOwner: LifecycleOwner,
    private val target: CheckoutFragment
) {
    suspend fun collect() {
        // flowWithLifecycle cancels collection when the lifecycle drops below STARTED and starts
        // it again on return, so a cold source is read anew each time.
        source
            .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect {
                if (it.isSucceed) {
                    val data = it.data
                    if (data != null) {
                        // Each successful, non-null list replaces the whole adapter with each
                        // city's name and type joined by a space; other resources keep the
                        // previous adapter.
                        target.binding.region.setAdapter(
                            ArrayAdapter(
                                target.requireContext(),
                                R.layout.item_dropdown,
                                data.map { it.name + " " + it.type }
                            )
                        )
                    }
                }
            }
    }
}
