package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

/**
 * The stores that can take an order, in titled groups.
 */
class OrderCheckResponseList(
    @SerializedName("list")
    val storesLists: List<OrderCheckResponseStoreList>?
)
