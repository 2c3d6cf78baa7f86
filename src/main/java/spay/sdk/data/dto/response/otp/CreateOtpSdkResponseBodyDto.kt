package spay.sdk.data.dto.response.otp

/**
 * The body of the SDK's createOtp response (SdkApi); nothing in the tree reads its fields.
 */
class CreateOtpSdkResponseBodyDto
