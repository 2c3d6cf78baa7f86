package app.payment

/**
 * Passes phone and the nullable card to ConfirmFailure.
 */
data class CreateOtpSuccess(
    val phone: String,
    val card: String?
) : ConfirmFailure(phone, card)
