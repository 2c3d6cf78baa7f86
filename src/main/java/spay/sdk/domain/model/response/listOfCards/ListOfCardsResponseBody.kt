package spay.sdk.domain.model.response.listOfCards

data class ListOfCardsResponseBody(
    val paymentToolInfo: PaymentToolInfo?,
    val orderInfo: OrderInfo,
    val promoInfo: PromoInfo? = null,
    val merchantInfo: MerchantInfo? = null,
) {
    /** The merchant's terms for the order: whether a card must be bound, and the text telling so. */
    data class MerchantInfo(
        val bindingIsNeeded: Boolean,
        val bindingSafeText: String?,
    )

    data class PaymentToolInfo(
        val toolList: List<Tool>?,
    ) {
        data class Tool(
            val priorityCard: Boolean,
            val amountData: AmountData?,
            /** The bonuses the bank reckons the payment with this tool earns, as text. */
            val precalculateBonuses: String? = null,
        ) {
            data class AmountData(
                val amount: Long,
            )
        }
    }

    data class OrderInfo(
        val orderAmount: OrderAmount?,
    ) {
        data class OrderAmount(
            val amount: Long,
            val currency: String?,
        )
    }

    /** The bank's promo for the order: a hint for the card list and the helper banners. */
    class PromoInfo(
        val hint: String? = null,
        private val banners: List<BannerData>? = null,
    ) {
        /** The helper banners, none when the bank sent none. */
        fun bannerList(): List<BannerData> = banners.orEmpty()

        /** A helper banner: its type (a helper's tag), its hint, its text and icon. */
        data class BannerData(
            val text: String?,
            val iconUrl: String?,
            val type: String = "",
            val hint: String? = null,
        )
    }
}
