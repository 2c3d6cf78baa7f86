/*
 * Wraps the use case call, with a fixed request and strategy, as a parameterless suspend function
 * that can be passed around and run later.
 */
package app.payment

import app.payment.PaymentScope

class ResumeBindingSuspendLambda(
    private val bindingRepository: GetPayOnlineUseCase,
    private val request: RetryRequest,
    private val strategy: PaymentScope,
) : suspend () -> Unit {
    override suspend fun invoke() {
        bindingRepository.invoke(request, strategy)
    }
}
