/*
 * Requests the available payment types for a cart, optionally narrowed by store and pickup date.
 * It returns only the list part of the response; absent store or date keys are simply left out.
 */
package app.data2

import app.chat.util.MessagingUtils

class PaymentTypesRequest(
    private val storeId: Long?,
    private val pickupDate: Long?,
    private val items: List<*>,
    private val sberpayAvailable: Boolean,
    private val repository: OrdersRepository,
) : MessagingUtils() {
    override suspend fun produce(): Any {
        val params = LinkedHashMap<String, Any>()
        storeId?.let { params["store_id"] = it }
        pickupDate?.let { params["pickup_date"] = it }
        params["items"] = items
        params["sberpay_available"] = sberpayAvailable
        return repository.apiService.getPaymentTypes(params).list
    }
}
