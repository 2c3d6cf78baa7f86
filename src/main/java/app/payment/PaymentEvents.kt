package app.payment

/** The state of paying with a bound card once the bank has taken the payment: its payment id. */
data class PaymentEvents(val paymentId: String)
