package app.session

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * ScopedFlow's collector for its other modes: keeps the latest value in [captured] and passes it
 * on to [downstream]. [owner] is the key of the ScopedFlow call that collects through it.
 */
class PaymentStepCollector(
    val captured: Ref.ObjectRef<Any?>,
    val downstream: FlowCollector<Any?>,
    val owner: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        captured.element = value
        downstream.emit(value)
    }
}
