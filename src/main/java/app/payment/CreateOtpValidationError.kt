/*
 * A ConfirmFailure for a phone number, also carrying a PaymentListener description.
 */
package app.payment

internal data class CreateOtpValidationError(
    val description: PaymentListener,
    override val phone: String
) : ConfirmFailure(phone)
