package spay.sdk.domain.model.response.spasibo

/**
 * The bank's answer on the bonuses an order can be paid with: the bonuses that pay the whole
 * order and the most that can be spent on it, as numbers and as shown.
 */
data class SpasiboBonusesResponseBody(
    val loyaltyAppInfo: LoyaltyAppInfo,
) {
    data class LoyaltyAppInfo(
        val pointsPaymentAmount: Int,
        val pointsPaymentAmountString: String?,
        val maxPointsAmount: Int,
        val maxPointsAmountString: String?,
    )
}
