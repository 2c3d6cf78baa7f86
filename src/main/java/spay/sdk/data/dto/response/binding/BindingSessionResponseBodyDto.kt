package spay.sdk.data.dto.response.binding

/**
 * The body of the SDK's bindingSession response (SdkApi); nothing in the tree reads its fields.
 */
class BindingSessionResponseBodyDto
