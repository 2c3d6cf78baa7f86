package spay.sdk.domain.model.request

/**
 * The body of the SDK's CreateOtp request.
 */
class CreateOtpSdkRequestBody
