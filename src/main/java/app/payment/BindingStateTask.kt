package app.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import spay.sdk.bank.SPayBank

/**
 * The payment-token use case's work (BindingStateHandler runs it): the token is the bank's to give,
 * and the bank's answer goes to the SDK's reducer.
 */
class BindingStateTask(
    private val useCase: BindingStateHandler,
    private val params: GetPaymentTokenUseCaseRequestParams,
    private val paymentScope: Job,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        useCase.bindingUseCase.send(SPayBank.pay(null))
    }
}
