/*
 * Request body for a binding session: an order id and a binding id, each nullable.
 */
package spay.sdk.domain.model.request

data class BindingSessionIdRequestBody(
    val orderId: String?,
    val bindingId: String?,
)
