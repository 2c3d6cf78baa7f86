/*
 * Carries the cart's amount, crossedAmount and economy values plus an optional promo description,
 * read from JSON and passed as a Parcelable.
 */
package com.cyroren.pz.valueobject

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class CartSummary (@SerializedName("amount") val amount: Double,
    @SerializedName("crossed_amount") val crossedAmount: Double,
    @SerializedName("economy") val economy: Double,
    @SerializedName("cart_promo_description") val cartPromoDescription: String?) : Parcelable
