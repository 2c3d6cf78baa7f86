/*
 * A suspending block that collects a TransformingFlow into a TextBinder built from the binding,
 * context and kind; it suspends until the flow completes or the calling coroutine is cancelled.
 */
package app.payment

import android.content.Context
import app.search.TransformingFlow
import kotlinx.coroutines.CoroutineScope

class CollectFlowCoroutine2(
    private val flow: TransformingFlow,
    private val binding: SuccessPaymentBinding,
    private val context: Context,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(
            TextBinder(
                binding,
                context,
                kind,
            )
        )
    }
}
