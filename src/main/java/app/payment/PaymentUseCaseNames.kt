package app.payment

/** The pay-online use case's parameters, under the name its retry lambdas give them. */
typealias RetryRequest = PayOnlineRequestParams

/** The job a payment's use cases run in (the paymentScope their invoke takes). */
typealias PaymentScope = kotlinx.coroutines.Job
