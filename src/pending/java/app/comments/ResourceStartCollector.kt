/*
 * Collects the send-request flow only while the lifecycle is STARTED and passes every emission to
 * a ResourceCollector bound to the feedback fragment.
 */
package app.comments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

class ResourceStartCollector(
    private val flow: Flow<Resource<String>>,
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: FeedbackFragment
) {
    suspend fun collectWhenStarted() {
        // One ResourceCollector handles the whole collection, including emissions from upstream
        // restarts after the screen returns to STARTED.
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(ResourceCollector(fragment))
    }
}
