package spay.sdk.api.model

import android.content.Context
import spay.sdk.api.PaymentResult

/**
 * One payment by the bank's invoice: the merchant's key and login, the bank invoice id, the
 * merchant's order number, the app's package and the payer's phone. [callback] receives the result.
 */
class SPaymentRequest(
    val context: Context,
    val apiKey: String,
    val bankInvoiceId: String?,
    val orderNumber: String,
    val merchantLogin: String?,
    val appPackage: String,
    val phone: String?,
    val callback: (PaymentResult) -> Unit,
)
