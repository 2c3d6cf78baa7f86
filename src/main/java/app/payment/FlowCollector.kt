package app.payment

/**
 * Passes each upstream value on to [downstream] according to [caseIndex]; TransformingFlow's
 * default variant collects through it.
 */
class FlowCollector(
    val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    val caseIndex: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
