/*
 * Request body asking for an order's BNPL plan: session, merchant login and order id, each
 * nullable.
 */
package spay.sdk.domain.model.request

data class PaymentBnplPlanRequestBody(
    val sessionId: String?,
    val merchantLogin: String?,
    val orderId: String?,
)
