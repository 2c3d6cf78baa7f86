package app.fetch

import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

// Re-emits each upstream value wrapped in a Resource, the counterpart of ErrorFlowCollector:
// kind 1 is the loading state shown while a fetch runs, every other kind a success. Any kind
// other than 0 expects the value to be a list.
class MappingFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(payload: Any?) {
        val replacement: Resource<Any?> = when (kind) {
            0 -> Resource.success(payload)
            1 -> Resource.loading(payload as List<*>)
            else -> Resource.success(payload as List<*>)
        }
        downstream.emit(replacement)
    }
}
