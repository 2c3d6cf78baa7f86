/*
 * Holds the matched store entry and promocode name returned when checkout preparation succeeds.
 */
package app.cart

import com.cyroren.pz.valueobject.OrderCheckResponseStore

data class PreparedPickupCheckout(
    val store: OrderCheckResponseStore,
    val promocode: String?,
)
