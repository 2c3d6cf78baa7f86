package spay.sdk.domain.model.request

/**
 * The body of the SDK's SessionId request.
 */
class SessionIdRequestBody
