/*
 * Emits loading with no data, then produces a snapshot, passes it to handleResult, and emits it as
 * success. Success is never emitted if either call throws.
 */
package app.fetch

import app.chat.util.MessagingUtils
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

class LoadResourceFlow(private val source: MessagingUtils) {

    suspend operator fun invoke(downstream: FlowCollector<Resource<Any?>>) {
        downstream.emit(Resource.loading(null))
        val snapshot = source.produce()
        source.handleResult(snapshot)

        downstream.emit(Resource.success(snapshot))
    }
}
