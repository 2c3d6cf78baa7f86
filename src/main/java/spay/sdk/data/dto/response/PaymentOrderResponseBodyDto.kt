package spay.sdk.data.dto.response

/**
 * The body of the SDK's paymentOrder response (SdkApi); nothing in the tree reads its fields.
 */
class PaymentOrderResponseBodyDto
