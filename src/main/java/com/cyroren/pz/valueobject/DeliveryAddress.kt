/*
 * Models a delivery address that Gson reads from JSON, Room stores in the delivery_addresses table
 * keyed by its address text, and an Android Parcel can carry. The hand-written Parcel code writes
 * the fields in one fixed order, and CREATOR reads them back in that same order, with a 0/1 flag
 * before each nullable number. Equality and hashing cover every constructor field, while toString
 * yields only the address text. The class also implements DiffableItem and Fetchable, and exposes
 * an IxvaRen built from its coordinates and text.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyroren.pz.api.base.Fetchable
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName
import app.section.DiffableItem

/**
 * Because address_text is the primary key, two addresses with the same text but different
 * coordinates or city share one row.
 */
@Entity(tableName = "delivery_addresses")
@JsonListElement(name = "list")
data class DeliveryAddress(

    @SerializedName("latitude")
    var latitude: Double,

    @SerializedName("longitude")
    var longitude: Double,

    @SerializedName("address_text")
    @PrimaryKey
    @ColumnInfo(name = "address_text")
    var addressText: String,

    @SerializedName("appartment")
    var appartment: Int?,

    @SerializedName("comment")
    var comment: String?,

    @SerializedName("house_building")
    @ColumnInfo(name = "house_building")
    var houseBuilding: String?,

    @SerializedName("is_deleted")
    @ColumnInfo(name = "is_deleted")
    var isDeleted: Boolean,

    @SerializedName("city_id")
    @ColumnInfo(name = "city_id")
    var cityId: Long,

    @SerializedName("version")
    override var version: Long?

) : Parcelable, DiffableItem<DeliveryAddress>, Fetchable {

    /** The address as a map suggestion (the reverse of IxvaRen.asDeliveryAddress). */
    val ixvaRen: IxvaRen
        get() = IxvaRen(latitude, longitude, addressText)

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // mechanism looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryAddress> = object : Parcelable.Creator<DeliveryAddress> {
            override fun createFromParcel(parcel: Parcel): DeliveryAddress {
                // Reads must follow writeToParcel's order exactly, or every later field is read at
                // the wrong position; the non-null assertion on addressText throws if a null
                // string sits at that position.
                return DeliveryAddress(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<DeliveryAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Doubles are compared with compareTo, so two NaN coordinates count as equal while 0.0 and
     * -0.0 do not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryAddress) return false
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (addressText != other.addressText) return false
        if (appartment != other.appartment) return false
        if (comment != other.comment) return false
        if (houseBuilding != other.houseBuilding) return false
        if (isDeleted != other.isDeleted) return false
        if (cityId != other.cityId) return false
        if (version != other.version) return false
        return true
    }

    /**
     * Folds each field in the same order equals checks it, using the multiplier 31; 1231 and 1237
     * are the values java.lang.Boolean uses for true and false, so equal objects always hash
     * equally.
     */
    override fun hashCode(): Int {
        var hashCode = (latitude.hashCode() * 31) + longitude.hashCode()
        hashCode = 31 * hashCode + addressText.hashCode()
        hashCode = 31 * hashCode + (appartment?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (comment?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (houseBuilding?.hashCode() ?: 0)
        hashCode = 31 * hashCode + (if (isDeleted) 1231 else 1237)
        hashCode = 31 * hashCode + cityId.hashCode()
        hashCode = 31 * hashCode + (version?.hashCode() ?: 0)
        return hashCode
    }

    /**
     * Only the address text is printed, so two addresses with the same text but different
     * coordinates look identical here.
     */
    override fun toString(): String {
        return addressText
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeDouble(latitude)
            writeDouble(longitude)
            writeString(addressText)
            // For appartment = 12 this writes 1 then 12; for null it writes only 0, and
            // createFromParcel reads the flag first to decide whether a value follows.
            if (appartment == null) writeInt(0) else run {
                writeInt(1)
                writeInt(appartment!!)
            }
            writeString(comment)
            writeString(houseBuilding)
            writeInt(if (isDeleted) 1 else 0)
            writeLong(cityId)
            if (version == null) writeInt(0) else run {
                writeInt(1)
                writeLong(version!!)
            }
        }
    }

    override fun areItemsTheSame(other: DeliveryAddress): Boolean {
        return false
    }

    override fun areContentsTheSame(other: DeliveryAddress): Boolean {
        return false
    }

    override fun getChangePayload(oldItem: DeliveryAddress, newItem: DeliveryAddress): Any? {
        return null
    }

    // Zero coordinates mean the address has no known location.
    fun hasLocation(): Boolean {
        // Both coordinates must be non-zero: latitude 55.7 with longitude 0.0 returns false.
        return latitude != 0.0 && longitude != 0.0
    }

}
