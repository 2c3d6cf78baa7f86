package auth

import app.payment.PayBonusesViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The SPay SDK's view-model steps that its screens' click listeners launch in a view model's
 * scope, by [kind]. Kind 11: the bonus-payment error screen's secondary button goes back to the
 * payment methods (PayBonusesViewModel.navigateToMain, as the screen's own button does); it is the
 * only kind built (PayBonusesClickListener).
 */
class AuthSuspendBlock(
    private val owner: Any,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            11 -> (owner as PayBonusesViewModel).navigateToMain(true)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
