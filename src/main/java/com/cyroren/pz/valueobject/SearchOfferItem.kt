/*
 * One item of an offer bundle, with the units the bundle holds.
 */
package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

class SearchOfferItem(
    @SerializedName("id")
    val id: Long,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("quantity")
    val quantity: Int
)
