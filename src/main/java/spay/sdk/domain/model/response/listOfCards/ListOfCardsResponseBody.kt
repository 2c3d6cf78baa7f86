package spay.sdk.domain.model.response.listOfCards

data class ListOfCardsResponseBody(
    val paymentToolInfo: PaymentToolInfo?,
    val orderInfo: OrderInfo,
) {
    data class PaymentToolInfo(
        val toolList: List<Tool>?,
    ) {
        data class Tool(
            val priorityCard: Boolean,
            val amountData: AmountData?,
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

    class PromoInfo {
        data class BannerData(
            val text: String?,
            val iconUrl: String?,
        )
    }
}
