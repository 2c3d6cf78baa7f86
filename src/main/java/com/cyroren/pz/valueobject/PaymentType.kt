/*
 * Models a payment option that is parsed by Gson and passed around as a Parcelable, maps its
 * numeric id to a method code, and compares items for list diffing by id alone.
 */
package com.cyroren.pz.valueobject

import android.os.Parcelable
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName
import app.section.DiffableItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonListElement(name = "pay_types")
data class PaymentType(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("icon_url")
    var iconUrl: String?
) : DiffableItem<PaymentType>, Parcelable {

    companion object {
        const val PAY_IN_STORE = 1
        const val PAY_ONLINE = 2
        const val PAY_SBP = 6
        const val PAY_SBER_PAY = 7
    }

    /**
     * It is left out of the parcel and out of the data-class constructor, so it is false in
     * restored copies and plays no part in equals or hashCode.
     */
    @IgnoredOnParcel
    var isChecked = false
        private set

    // Method code for the payment type; null for unknown ids
    val method: String?
        get() = when (id) {
            PAY_IN_STORE -> "cash"
            PAY_ONLINE -> "card"
            PAY_SBP -> "sbp"
            PAY_SBER_PAY -> "sberpay"
            else -> null
        }

    override fun areItemsTheSame(other: PaymentType) = id == other.id

    /**
     * Always false, so every pair matched by id is reported as changed.
     */
    override fun areContentsTheSame(other: PaymentType) = false

    override fun getChangePayload(oldItem: PaymentType, newItem: PaymentType): Any? = null
}
