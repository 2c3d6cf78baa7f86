package app.checkout3

import com.cyroren.pz.valueobject.PaymentType

/**
 * One try at creating an order: its id and a copy of the payment type chosen when it started.
 */
data class CheckoutOrderAttempt(
    val id: Long,
    val paymentType: PaymentType?,
)
