/*
 * An address with coordinates, parsed from JSON, shown as a map item and in diffed lists, and
 * carried between components as a Parcelable. The derived getters build a new GeoPoint, Android
 * Location or DeliveryAddress from the same three fields on each access. For diffing, the
 * coordinates decide identity and the address text decides content, so a point with new
 * coordinates counts as a different item.
 */
package com.cyroren.pz.valueobject

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

import app.pin.MapItem
import app.section.DiffableItem

import ru.alneria.sdk.coordinates.GeoPoint

@JsonListElement(name = "list")
data class IxvaRen(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("address")
    val address: String
) : DiffableItem<IxvaRen>, Parcelable, MapItem {

    override val point: GeoPoint
        get() = GeoPoint(latitude, longitude)

    /**
     * Comes from the data-class hashCode over all three fields, so a changed address also changes
     * the id.
     */
    override val id: Long
        get() = hashCode().toLong()

    val asDeliveryAddress: DeliveryAddress
        get() = DeliveryAddress(latitude, longitude, address, null, null, null, false, 0L, null)

    val location: Location
        get() = Location("").apply {
            this.latitude = this@IxvaRen.latitude
            this.longitude = this@IxvaRen.longitude
        }

    override fun areItemsTheSame(other: IxvaRen): Boolean {
        return latitude == other.latitude && other.longitude == longitude
    }

    override fun areContentsTheSame(other: IxvaRen): Boolean {
        return address == other.address
    }

    override fun getChangePayload(oldItem: IxvaRen, newItem: IxvaRen): Any? {
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(address)
    }

    override fun toString(): String {
        return address
    }

    companion object CREATOR : Parcelable.Creator<IxvaRen> {
        override fun createFromParcel(parcel: Parcel): IxvaRen {
            return IxvaRen(parcel.readDouble(), parcel.readDouble(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IxvaRen?> {
            return arrayOfNulls(size)
        }
    }
}
