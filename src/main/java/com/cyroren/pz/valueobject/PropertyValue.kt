/*
 * Holds one property name/value pair for an item. It is read from JSON through Gson, compared by
 * id in diffable lists and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must keep the same field order, since the parcel carries no field
 * names.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import app.section.DiffableItem
import com.google.gson.annotations.SerializedName
import java.util.Random

/**
 * Without an explicit id, a new random Int widened to Long is drawn for each construction, so two
 * instances built from equal fields can still differ in id.
 */
data class PropertyValue(
    @field:SerializedName("id")
    val id: Long = Random().nextInt().toLong(),
    @field:SerializedName("item_id")
    val itemId: Long = 0,
    @field:SerializedName("prop_id")
    val propId: Long = 0,
    @field:SerializedName("key")
    val key: String = "",
    @field:SerializedName("name")
    var name: String,
    @field:SerializedName("value")
    val value: String?,
    @field:SerializedName("is_new_screen")
    val isNewScreen: Boolean = false,
    @SerializedName("filters")
    val filters: PropertyFilter? = null
) : DiffableItem<PropertyValue>, Parcelable {

    override fun areItemsTheSame(other: PropertyValue): Boolean {
        return id == other.id
    }

    override fun areContentsTheSame(other: PropertyValue): Boolean {
        // Always reports changed content, so every pair matched by id is treated as changed.
        return false
    }

    override fun getChangePayload(oldItem: PropertyValue, newItem: PropertyValue): Any? {
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(itemId)
        parcel.writeLong(propId)
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(value)
        // The boolean goes out as an Int, 1 or 0, and is read back as true for any non-zero value.
        parcel.writeInt(if (isNewScreen) 1 else 0)
        // A leading Int, 0 for absent or 1 for present, tells createFromParcel whether filter data
        // follows.
        if (filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filters.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PropertyValue> {
        /**
         * Reads values in exactly the order writeToParcel wrote them. A null key or name becomes
         * an empty string, while value stays nullable.
         */
        override fun createFromParcel(parcel: Parcel): PropertyValue {
            return PropertyValue(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt().let {
                    // Reads the filter only when the presence flag was non-zero, consuming what
                    // filters.writeToParcel wrote.
                    if (it == 0) null else parcelableCreator<PropertyFilter>().createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<PropertyValue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PropertyValue> = Creator()
    }
}
