package spay.sdk.domain.model.request

/**
 * The body of the SDK's list-of-cards request: the session, the merchant and its order
 * (LoadPaymentOptions builds it).
 */
data class ListOfCardsRequestBody(
    val sessionId: String?,
    val merchantLogin: String?,
    val priorityCardOnly: Boolean,
    val orderId: String?,
)
