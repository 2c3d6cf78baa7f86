/*
 * Request body for the bonuses an order can be paid with, given only a session id.
 */
package spay.sdk.domain.model.request

data class SpasiboBonusesRequestBody(
    val sessionId: String?,
)
