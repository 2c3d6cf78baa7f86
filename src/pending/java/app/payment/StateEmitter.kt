/*
 * Collector that writes each emitted value into a SuccessPaymentBinding; the kind decides which
 * view is updated and which type is expected.
 */
package app.payment

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector
import text.nullIfMinusOne

class StateEmitter(
    val binding: SuccessPaymentBinding,
    val kind: Int,
) : FlowCollector<Any?>
{
    // Kind 0 receives the bonus count, any other kind the local session id.
    override suspend fun emit(it: Any?) {
        when (kind) {
            0 -> {
                // A value that is not an Int throws ClassCastException.
                val count = it as Int
                binding.bonusCountView.setBonusCount(count)
            }
            else -> {
                val label = it as String?
                binding.spaySlspActvLocalSessionId.text = label
                // Shown only when the label is neither null nor empty after nullIfMinusOne.
                binding.spaySlspActvLocalSessionId.isVisible = label.nullIfMinusOne().isNullOrEmpty().not()
            }
        }
    }
}
