package spay.sdk.domain.model.request

/**
 * The body of the SDK's PayOnline request.
 */
class PayOnlineRequestBody
