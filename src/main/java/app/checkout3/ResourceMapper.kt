package app.checkout3

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps or forwards each upstream value according to [caseIndex] before passing it on to
 * [downstream]. The flows that collect through it (TransformingFlow, MappedFlow, SwitchingFlow,
 * FlowMapper) each pick their case.
 */
class ResourceMapper(
    val downstream: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // TransformingFlow(textChanges, 23): the filter text as a String.
            12 -> downstream.emit(value.toString())

            else -> downstream.emit(value)
        }
    }
}
