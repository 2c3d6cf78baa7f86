package spay.sdk.data.dto.response.otp

/**
 * The body of the SDK's confirmOtp response (SdkApi); nothing in the tree reads its fields.
 */
class ConfirmOtpResponseBodyDto
