/*
 * Serves as the transform for transformLatest: it re-emits every value of a RemoteRequest flow
 * built from the submitted object and the repository.
 */
package app.events

import app.data2.ItemFeedbackRepository
import app.data2.RemoteRequest
import com.cyroren.pz.valueobject.ItemDescription
import com.cyroren.pz.valueobject.Review
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubmitFeedbackSuspend(private val repository: ItemFeedbackRepository, private val kind: Int) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Emits the repository request for the submitted description or review.
     */
    override suspend fun invoke(flowCollector: FlowCollector<Any?>, obj: Any?) {
        // Kind 0 expects an ItemDescription and any other kind a Review; an object of another type
        // throws ClassCastException.
        when (kind) {
            0 -> flowCollector.emitAll(RemoteRequest(4, obj as ItemDescription,
                    this.repository).createFlow())
            else -> flowCollector.emitAll(RemoteRequest(5, obj as Review,
                    this.repository).createFlow())
        }
    }
}
