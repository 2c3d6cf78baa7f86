package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

/**
 * An offer shown after an order is rated.
 */
data class Promo(
    @SerializedName("image_offer_url")
    val imageOfferUrl: String?,
    @SerializedName("offer_name")
    val offerName: String?,
    @SerializedName("conditions")
    val conditions: String?,
    @SerializedName("comments")
    val comments: String?,
    @SerializedName("promocode_name")
    val promocodeName: String?
)
