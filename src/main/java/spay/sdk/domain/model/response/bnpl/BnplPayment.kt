package spay.sdk.domain.model.response.bnpl

/** One payment of the bank's BNPL plan (PaymentPlanBnplResponseBody.GraphBnpl): its date, amount and currency. */
data class BnplPayment(
    val date: String,
    val amount: Long,
    val currencyCode: String?,
)
