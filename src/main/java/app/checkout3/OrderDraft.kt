/*
 * A plain class rather than a data class, so two drafts compare by identity.
 */
package app.checkout3

import com.cyroren.pz.valueobject.OrderCheckResponseItemList

class OrderDraft(
    val orderId: String?,
    val items: OrderCheckResponseItemList,
    val shippingNote: String?,
    val couponCode: String?
)
