/*
 * Holds an amount, its Long value, an optional previous amount and details.
 */
package app.payment

data class PaymentAmountItem(
    val amount: PaymentListener,
    val longAmount: Long,
    val oldAmount: PaymentListener? = null,
    val details: String? = null
)
