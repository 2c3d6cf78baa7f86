/*
 * Confirmation failure carrying a PaymentListener as its description.
 */
package app.payment

data class ConfirmValidationError(
    val description: PaymentListener
) : ConfirmFailure()
