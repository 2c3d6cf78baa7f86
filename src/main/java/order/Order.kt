package order

import com.cyroren.pz.valueobject.OrderCheckResponseItemList

/**
 * The order the checkout sends with one attempt: the chosen address or store, time slot, item
 * lists, payment type position, payment system and promocode. The checkout fills it field by
 * field.
 */
class Order {
    var deliveryAddressId: String? = null
    var storeId: Long? = null
    var timeSlotId: Long? = null
    var items: List<OrderCheckResponseItemList> = emptyList()
    var paymentTypePosition: Int = 0
    var paymentSystem: String? = null
    var promocode: String? = null
}
