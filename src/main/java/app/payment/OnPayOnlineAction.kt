/*
 * A ResultBase carrying the selected payment tool, the BNPL flag and bonus info, with value
 * equality over all three.
 */
package app.payment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class OnPayOnlineAction(
    val selectedPaymentToolInfo: ListOfCardsResponseBody.PaymentToolInfo.Tool?,
    val isBnplEnabled: Boolean,
    val bonuses: BonusesInfo?,
) : ResultBase() {
    override fun toString(): String {
        return "OnPayOnlineAction(selectedPaymentToolInfo=$selectedPaymentToolInfo, isBnplEnabled=$isBnplEnabled, bonuses=$bonuses)"
    }

    override fun hashCode(): Int {
        // Null tool or bonuses contribute 0, and the flag contributes 1 or 0; for example, a null
        // tool, true and null bonuses give (0*31+1)*31+0 = 31.
        var result = selectedPaymentToolInfo?.hashCode() ?: 0
        result = 31 * result + (if (isBnplEnabled) 1 else 0)
        result = 31 * result + (bonuses?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnPayOnlineAction) return false
        if (selectedPaymentToolInfo != other.selectedPaymentToolInfo) return false
        if (isBnplEnabled != other.isBnplEnabled) return false
        if (bonuses != other.bonuses) return false
        return true
    }
}
