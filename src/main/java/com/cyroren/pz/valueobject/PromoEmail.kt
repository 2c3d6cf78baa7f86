/*
 * Holds a promo email address, read from the JSON email field, and a subtitle; both may be null.
 */
package com.cyroren.pz.valueobject

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoEmail(
    @SerializedName("email")
    val promoEmail: String?,
    @SerializedName("subtitle")
    val subtitle: String?

) : Parcelable
