package app.payment

/**
 * Payment's "Confirm" attempts exhausted.
 * @property description description of the failure
 * @property phone phone number linked with a card
 * @property card card number, if any
 */
data class ConfirmAttemptsExhausted(val description: PaymentListener, override val phone: String, override val card: String?) : ConfirmFailure(phone, card)
