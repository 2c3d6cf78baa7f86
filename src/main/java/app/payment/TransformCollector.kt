package app.payment

/**
 * Passes each upstream value on to [downstream]; MappedFlow collects through it with cases 4, 6
 * and 12, which its callers show as the same pass-through.
 */
class TransformCollector(
    val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    val caseIndex: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
