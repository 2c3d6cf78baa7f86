package app.payment

/**
 * The merchant's data for the order being paid (PaymentSdkConfig.merchantData): its login, the
 * order's id, the authorization it sends with the SDK's requests and the payer's phone number.
 */
data class MerchantData(
    val merchantLogin: String?,
    val orderId: String?,
    val authorization: String?,
    val phoneNumber: String?,
)
