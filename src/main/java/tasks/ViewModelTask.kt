package tasks

import app.payment.BaseViewModel
import app.payment.BnplDefaultSink
import app.payment.ConversationRowKt
import app.payment.ResultChannel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The SPay SDK's view-model steps launched in a view model's scope, by kind. Kind 14 is the pay
 * button of the screen that offers to pay without BNPL (RetryWithoutBnplFragment): it hands the
 * reducer the answer the BNPL plan screen gives when paying in parts is declined (TouchConsentSuspend),
 * so the flow pays in full; the screen's other button hands it the other answer.
 */
class ViewModelTask(
    private val viewModel: Any,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            14 -> ((viewModel as BaseViewModel).channel as ResultChannel).send(ConversationRowKt(BnplDefaultSink.INSTANCE, true))
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
