package spay.sdk.data.dto.response.binding

/**
 * The body of the SDK's payBindingV2 response (SdkApi); nothing in the tree reads its fields.
 */
class PayBindingResponseBodyDto
