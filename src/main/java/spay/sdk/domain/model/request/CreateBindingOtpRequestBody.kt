package spay.sdk.domain.model.request

/**
 * The body of the SDK's CreateBindingOtp request.
 */
class CreateBindingOtpRequestBody
