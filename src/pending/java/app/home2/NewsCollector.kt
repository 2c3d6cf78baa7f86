/*
 * Passes each PagingData of news to HomeFragment.submitData while the lifecycle is at least
 * STARTED. It suspends the calling coroutine until the flow completes or is cancelled.
 */
package app.home2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.paging.PagingData
import com.cyroren.pz.valueobject.News
import kotlinx.coroutines.flow.Flow

class NewsCollector(
    private val flow: Flow<PagingData<News>>,
    private val lifecycleOwner: LifecycleOwner,
    private val collector: HomeFragment
) {
    suspend fun collect() {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(collector::submitData)
    }
}
