/*
 * Holds a list of order ids and a total, read by Gson from order_ids and total.
 */
package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

class OrdersCounter(
        @SerializedName("order_ids")
        val ids: List<Long> = emptyList(),
        @SerializedName("total")
        var total: Int = 0
)
