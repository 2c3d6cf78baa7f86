/*
 * Runs FlowCollectBlock over flow and binding each time host reaches state. Mode 0 passes 0 to the
 * block, and any other mode passes 1.
 */
package app.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.search.TransformingFlow

suspend fun RepeatOnLifecycleCollector2(
    host: BnplPartsOrderFragment,
    state: Lifecycle.State,
    flow: TransformingFlow,
    binding: PaymentSessionModel,
    mode: Int
) {
    when (mode) {
        0 -> host.repeatOnLifecycle(state, FlowCollectBlock(flow, binding, 0))
        else -> host.repeatOnLifecycle(state, FlowCollectBlock(flow, binding, 1))
    }
}
