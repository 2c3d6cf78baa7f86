/*
 * Carries one rating submission from the fragment to the view model's rate request.
 */
package app.factory

import com.cyroren.pz.valueobject.OrderRateTopic

data class OrderRateData(
    val orderId: Long,
    val rating: Int,
    val topics: ArrayList<OrderRateTopic>,
    val comment: String,
    val phone: String?,
    val status: String?
)
