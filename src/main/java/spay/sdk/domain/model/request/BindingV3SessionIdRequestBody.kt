package spay.sdk.domain.model.request

/**
 * The body of the SDK's BindingSession v3 request.
 */
class BindingV3SessionIdRequestBody
