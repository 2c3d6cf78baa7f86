/*
 * Groups order-check items under a title and pickup date, passes them as a Parcelable and compares
 * groups through DiffableItem. The items go into the parcel as a count followed by each item's own
 * fields. The Creator rebuilds them in that same order through OrderCheckResponseItem.CREATOR.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable
import app.section.DiffableItem
import com.cyroren.pz.api.base.ExcludeSerialization
import com.google.gson.annotations.SerializedName

data class OrderCheckResponseItemList(
    @ExcludeSerialization
    @SerializedName("title") val title: String,
    @SerializedName("pickup_date") val pickupDate: Long,
    @SerializedName("items") var items: List<OrderCheckResponseItem>
) : DiffableItem<OrderCheckResponseItemList>, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeLong(pickupDate)
        // Item count followed by each item written in place
        writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<OrderCheckResponseItemList> {
        /**
         * The count read here sets how many times the item creator runs. For example, three items
         * give three reads, and a zero count gives an empty list.
         */
        override fun createFromParcel(parcel: Parcel): OrderCheckResponseItemList = OrderCheckResponseItemList(
            parcel.readString()!!,
            parcel.readLong(),
            List(parcel.readInt()) { OrderCheckResponseItem.CREATOR.createFromParcel(parcel) }
        )
        override fun newArray(size: Int): Array<OrderCheckResponseItemList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCheckResponseItemList> = Creator()
    }

    override fun areItemsTheSame(other: OrderCheckResponseItemList): Boolean {
        // Groups with the same pickup date match even if their titles or items differ.
        return this.pickupDate == other.pickupDate
    }

    override fun areContentsTheSame(other: OrderCheckResponseItemList): Boolean {
        // Because this always returns false, every matched pair counts as changed.
        return false
    }

    override fun getChangePayload(oldItem: OrderCheckResponseItemList, newItem: OrderCheckResponseItemList): Any? {
        return null
    }
}
