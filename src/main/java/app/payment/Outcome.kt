/*
 * Pairs a result state with an optional selected card and an error flag, which default to null and
 * false.
 */
package app.payment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal data class Outcome(
    val state: ResultBase,
    val selectedCard: ListOfCardsResponseBody.PaymentToolInfo.Tool? = null,
    val isError: Boolean = false
)
