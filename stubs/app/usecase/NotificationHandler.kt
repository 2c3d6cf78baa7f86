/*
 * Stand-in for the SPay SDK's use-case base (the SDK is not served by any registry here; the tree
 * holds some of its use cases, not this base): a use case is run with its request parameters inside
 * the payment's job.
 */
package app.usecase

import kotlinx.coroutines.Job

abstract class NotificationHandler<P, R> {
    abstract suspend operator fun invoke(useCaseParams: P, paymentScope: Job): R
}
