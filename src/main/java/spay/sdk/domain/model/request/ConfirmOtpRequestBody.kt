package spay.sdk.domain.model.request

/**
 * The body of the SDK's ConfirmOtp request.
 */
class ConfirmOtpRequestBody
