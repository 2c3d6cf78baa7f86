package app.payment

internal data class CreateOtpValidationError(
    val description: PaymentListener,
    val phone: String
) : ConfirmFailure(phone, 2)
