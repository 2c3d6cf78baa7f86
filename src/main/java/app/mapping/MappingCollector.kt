package app.mapping

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each upstream value on to [downstream]; WrappedFlow and SwitchingFlow collect through it,
 * each with its own [caseIndex].
 */
class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
