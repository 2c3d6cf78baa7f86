/*
 * Data class pairing a CheckoutOrderAttempt with an Order, and its equality compares both.
 */
package app.checkout3

import order.Order

data class OrderRequest(
    val attempt: CheckoutOrderAttempt,
    val order: Order
)
