/*
 * Result type that wraps the list-of-cards response body as a ResultBase.
 */
package app.payment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

data class ListOfCardsResult(
    val listOfCardsResponseBody: ListOfCardsResponseBody,
) : ResultBase()
