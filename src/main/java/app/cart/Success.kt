package app.cart

/**
 * CartResult case holding a PreparedPickupCheckout; equality and hashCode come from it.
 */
data class Success(val data: PreparedPickupCheckout) : CartResult
