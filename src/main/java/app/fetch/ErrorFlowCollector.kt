package app.fetch

import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

// Re-emits each upstream value as Resource.error carrying the given failure;
// any kind other than 0 expects the value to be a list.
class ErrorFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val failure: Throwable,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(payload: Any?) {
        // With a nonzero kind, a null or non-List payload throws ClassCastException here, so
        // nothing is emitted for it.
        val replacement: Resource<Any?> = when (kind) {
            0 -> Resource.error(failure, payload)
            else -> Resource.error(failure, payload as List<*>)
        }
        downstream.emit(replacement)
    }
}
