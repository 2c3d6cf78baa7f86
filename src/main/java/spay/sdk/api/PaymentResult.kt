package spay.sdk.api

/**
 * The outcome of a payment, handed to the payment request's callback.
 */
sealed class PaymentResult {
    object Success : PaymentResult()

    object Processing : PaymentResult()

    object Cancel : PaymentResult()

    object Error : PaymentResult()
}
