package app.paystatus

/**
 * What the pay status screen shows: the order, whether it was paid, and whether it goes by
 * delivery or is a certificate.
 */
data class PayStatusInfo(
    val orderId: String,
    val success: Boolean,
    val withDelivery: Boolean,
    val certificate: Boolean,
)
