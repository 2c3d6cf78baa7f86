/*
 * Passes each PagingData of search offers to HomeFragment.submitData. Collection pauses below
 * STARTED and resumes by collecting the flow again.
 */
package app.home2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.paging.PagingData
import com.cyroren.pz.valueobject.SearchOffer
import kotlinx.coroutines.flow.Flow

class SearchOfferCollector(
    private val flow: Flow<PagingData<SearchOffer>>,
    private val lifecycleOwner: LifecycleOwner,
    private val collector: HomeFragment
) {
    suspend fun collect() {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(collector::submitData)
    }
}
