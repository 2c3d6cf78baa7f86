package spay.sdk.domain.model.request

/**
 * The body of the SDK's ConfirmBindingOtp request.
 */
class ConfirmBindingOtpRequestBody
