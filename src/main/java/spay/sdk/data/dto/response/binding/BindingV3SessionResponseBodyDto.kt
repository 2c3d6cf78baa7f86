package spay.sdk.data.dto.response.binding

/**
 * The body of the SDK's bindingSessionV3 response (SdkApi); nothing in the tree reads its fields.
 */
class BindingV3SessionResponseBodyDto
