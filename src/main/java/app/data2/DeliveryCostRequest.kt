/*
 * Assembles a field map from a delivery address, contact details, cart items and optional promo,
 * offer and pay-type choices, then returns the delivery-cost API result. Optional strings are sent
 * only when non-empty. The city comes from the currently selected city, if one is stored.
 */
package app.data2

import app.chat.util.MessagingUtils
import com.cyroren.pz.valueobject.DeliveryAddress

class DeliveryCostRequest(
    private val address: DeliveryAddress,
    private val phone: String?,
    private val name: String?,
    private val context: DeliveryAddressSaver,
    private val sberpayAvailable: Boolean,
    private val items: ArrayList<*>,
    private val promocode: String?,
    private val offerIds: List<*>?,
    private val payTypeId: Int?,
) : MessagingUtils() {
    override suspend fun produce(): Any {
        val fields = HashMap<String, Any?>()
        fields["latitude"] = address.latitude
        fields["longitude"] = address.longitude
        fields["address_text"] = address.addressText
        phone?.takeIf { it.isNotEmpty() }?.let { fields["phone"] = it }
        name?.takeIf { it.isNotEmpty() }?.let { fields["name"] = it }
        address.comment?.takeIf { it.isNotEmpty() }?.let { fields["comment"] = it }
        address.appartment?.toInt()?.let { fields["appartment"] = it }
        address.houseBuilding?.let { fields["house_building"] = it }
        // city_id is omitted entirely when no city is selected, so the server sees no key rather
        // than a null value.
        context.citiesDao.loadSelection()?.let { fields["city_id"] = it.id }
        fields["sberpay_available"] = sberpayAvailable
        fields["items"] = items
        promocode?.takeIf { it.isNotEmpty() }?.let { fields["promocode"] = it }
        offerIds?.takeIf { it.isNotEmpty() }?.let { fields["applied_offer_ids"] = it }
        payTypeId?.let { fields["selected_pay_type_id"] = it }
        // The result is returned as-is, typed Any by the produce contract.
        return context.apiService.getDeliveryCost(fields)
    }
}
