package spay.sdk.data.dto.response

/**
 * The body of the SDK's sdkAuth response (SdkApi); nothing in the tree reads its fields.
 */
class SdkAuthResponseBodyDto
