package spay.sdk.domain.model.response.paymentToken.errorResponse

/**
 * The bank's anti-fraud verdict on a payment: the action it asks for, the rule behind it and the
 * texts of the form shown to the payer.
 */
data class FraudMonCheckResult(
    val actionCode: String?,
    val confirmMethodFactor: String?,
    val formParameters: FormParameters?,
)
