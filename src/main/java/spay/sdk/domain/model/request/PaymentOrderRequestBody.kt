package spay.sdk.domain.model.request

/**
 * The body of the SDK's PaymentOrder request.
 */
class PaymentOrderRequestBody
