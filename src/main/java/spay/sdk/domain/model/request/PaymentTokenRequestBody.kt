package spay.sdk.domain.model.request

/**
 * The body of the SDK's PaymentToken request.
 */
class PaymentTokenRequestBody
