/*
 * Describes a city as one record used three ways: Gson fills it from JSON (phone is also accepted
 * under inf_phone), Room stores it as a row of new_current_city keyed by id, and Parcelable lets
 * it pass between Android components. writeToParcel and CREATOR must handle the same fields in the
 * same order, with each nullable value preceded by an int flag. The DiffableItem methods tell a
 * list differ that rows match by id and count as changed only when the name differs.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.section.DiffableItem
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName
import ru.alneria.sdk.coordinates.GeoPoint

@Entity(tableName = "new_current_city")
@JsonListElement(name = "list")
data class City(
        @SerializedName("id")
        @ColumnInfo(name = "id")
        @PrimaryKey val id: Long,
        @SerializedName("name")
        @ColumnInfo(name = "name") val name: String,
        @SerializedName("timezone")
        @ColumnInfo(name = "timezone") val timezone: Long,
        @SerializedName("is_show_bonus_programm")
        @ColumnInfo(name = "is_show_bonus_programm") val isShowBonusProgram: Boolean,
        @SerializedName("is_available_chat")
        @ColumnInfo(name = "is_available_chat") val isAvailableChat: Boolean?,
        @SerializedName("latitude")
        @ColumnInfo(name = "latitude") val latitude: Double?,
        @SerializedName("longitude")
        @ColumnInfo(name = "longitude") val longitude: Double?,
        @SerializedName(value = "phone", alternate = ["inf_phone"])
        @ColumnInfo(name = "phone") val phone: String?) : DiffableItem<City>, Parcelable {
    @SerializedName("is_deleted")
    @Ignore
    var isDeleted = false
        private set

    /**
     * Null unless both coordinates are present, e.g. latitude 55.75 with longitude null gives
     * null.
     */
    val point: GeoPoint?
        get() = if (latitude != null && longitude != null) GeoPoint(latitude, longitude) else null

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(timezone)
        parcel.writeInt(if (isShowBonusProgram) 1 else 0)
        // Each nullable field is written as a flag int (0 for null, 1 for present) followed by the
        // value only when present, matching the reads in createFromParcel.
        if (isAvailableChat == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAvailableChat) 1 else 0)
        }
        if (latitude == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeString(phone)
    }

    override fun areItemsTheSame(other: City) = id == other.id

    /**
     * Only name is compared, so a change to phone or coordinates alone is reported as no change.
     */
    override fun areContentsTheSame(other: City) = name == other.name

    override fun getChangePayload(oldItem: City, newItem: City): Any? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = object : Parcelable.Creator<City> {
            // Reads back in writeToParcel's order; name is asserted non-null because it is always
            // written from a non-null property.
            override fun createFromParcel(parcel: Parcel) = City(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString())

            override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
        }
    }
}
