/*
 * A selectable pickup date parsed from JSON, holding display text, the date as a Long, and a
 * mutable isActive flag that defaults to false.
 */
package com.cyroren.pz.valueobject

import android.os.Parcelable
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName
import app.section.DiffableItem
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonListElement(name = "list")
class PickupDate(
    @SerializedName("displayed_text")
    val displayedText: String,
    @SerializedName("pickup_date")
    val pickupDate: Long,
    var isActive: Boolean = false
) : DiffableItem<PickupDate>, Parcelable {

    /**
     * Always false, so no old and new instances are ever matched as the same item.
     */
    override fun areItemsTheSame(other: PickupDate) = false

    override fun areContentsTheSame(other: PickupDate) = false

    override fun getChangePayload(oldItem: PickupDate, newItem: PickupDate): Any? = null
}
