package app.payment

/** The pay-with-binding error screen's details: the local session id of the payment that failed, empty if none. */
data class PaymentErrorDetails(val localSessionId: String)
