/*
 * Fills the category spinner from a flow of string lists, collecting only while the lifecycle is
 * at least STARTED. Loading and error emissions are ignored. On success, the adapter's items are
 * replaced and the earlier selection index is restored when it still fits.
 */
package app.comments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

class ActionStartCollector(
    private val flow: Flow<Resource<List<String>>>,
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: FeedbackFragment
) {
    suspend fun collectWhenStarted() {
        // Collection of the upstream flow is cancelled below STARTED and restarted on returning to
        // it, so a stopped-and-restarted screen receives the flow's emissions again.
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect { resource ->
                when (resource.status) {
                    Resource.Status.LOADING, Resource.Status.ERROR -> {
                    }
                    Resource.Status.SUCCESS -> {
                        fragment.categoryAdapter.clear()
                        // Null data empties the spinner. For example, with selectedCategory 4 and
                        // three new items, 4 < 3 fails and the selection falls back to 0.
                        fragment.categoryAdapter.addAll(resource.data ?: emptyList())
                        // Restore the previous choice if it is still in range
                        fragment.binding.categorySpinner.setSelection(
                            if (fragment.selectedCategory < fragment.categoryAdapter.count) fragment.selectedCategory else 0
                        )
                    }
                }
            }
    }
}
