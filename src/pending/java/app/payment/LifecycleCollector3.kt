/*
 * collect runs a RepeatingCollectBlock built from the flow, handler, context and mode through
 * repeatOnLifecycle, restarting it whenever the host reaches minState and cancelling it when the
 * host drops below that state.
 */
package app.payment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.search.TransformingFlow

class LifecycleCollector3(
    private val scope: LifecycleFlowHost,
    private val minState: Lifecycle.State,
    private val flow: TransformingFlow,
    private val handler: FlowCallback,
    private val context: Context,
    private val mode: Int,
) {

    suspend fun collect() {
        val address2 = RepeatingCollectBlock(flow, null, handler, context, mode)
        scope.repeatOnLifecycle(minState, address2)
    }
}
