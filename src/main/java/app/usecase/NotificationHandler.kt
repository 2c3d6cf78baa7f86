/*
 * The SPay SDK's use-case base (GetPayOnlineUseCase, BindingStateHandler and FailingCastFlow
 * extend it): a use case is run with its request parameters inside the payment's job.
 */
package app.usecase

import kotlinx.coroutines.Job

abstract class NotificationHandler<P, R> {
    abstract suspend operator fun invoke(useCaseParams: P, paymentScope: Job): R
}
