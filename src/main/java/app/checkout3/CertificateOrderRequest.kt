package app.checkout3

import com.cyroren.pz.valueobject.OrderCheckResponseItemList

/** A gift-certificate order the checkout sends: its draft id, the certificates, the email they go to and an optional payment token. */
data class CertificateOrderRequest(
    val orderGuid: String?,
    val certificates: OrderCheckResponseItemList,
    val email: String,
    val paymentToken: String?,
)
