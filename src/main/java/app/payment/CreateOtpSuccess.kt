/*
 * Confirmation-failure subtype holding a phone and an optional card string.
 */
package app.payment

data class CreateOtpSuccess(
    override val phone: String,
    override val card: String?
) : ConfirmFailure(phone, card)
