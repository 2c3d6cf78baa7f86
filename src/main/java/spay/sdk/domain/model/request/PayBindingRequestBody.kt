package spay.sdk.domain.model.request

/**
 * The body of the SDK's PayBinding request.
 */
class PayBindingRequestBody
