/*
 * Holds two PaymentDetail values, an amount and its details, compared as data.
 */
package app.payment

internal data class BnplPaymentItem(
    val amount: PaymentDetail,
    val details: PaymentDetail,
)
