package spay.sdk.domain.model.response.paymentToken.errorResponse

/**
 * The texts of the anti-fraud form: its text, and the text shown when the payment is declined.
 */
data class FormParameters(
    val text: String?,
    val textDecline: String?,
)
