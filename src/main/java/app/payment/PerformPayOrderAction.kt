/*
 * Event asking for the order to be paid; every field is nullable, so any of them can be absent.
 */
package app.payment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal data class PerformPayOrderAction(
    val isRequestOTPRequired: Boolean?,
    val selectedPaymentToolInfo: ListOfCardsResponseBody.PaymentToolInfo.Tool?,
    val isBnplEnabled: Boolean?,
    val bonuses: BonusesInfo?,
) : SealedEvent()
