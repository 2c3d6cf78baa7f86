/*
 * Describes an order's store, read from JSON by Gson and passed between Android components as a
 * Parcelable. Besides its serialized fields it has two runtime-only properties, distance and
 * isFavorite. They are set after construction, skipped by Room and left out of the parcel. Derived
 * getters turn distance into display text and turn the coordinates into a map image URL, treating
 * a coordinate of exactly 0.0 as missing.
 */
package com.cyroren.pz.valueobject

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.room.Ignore

import com.cyroren.pz.R
import com.google.gson.annotations.SerializedName

import kotlin.math.roundToInt

data class OrderStore(
        @SerializedName("id")
        val id: Long,
        @SerializedName("address")
        val address: String,
        @SerializedName("brand_name")
        val brandName: String?,
        @SerializedName("brand_logo")
        val brandLogoUrl: String?,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("schedule")
        val schedule: String,
        @SerializedName("is_cashless")
        val isCashless: Boolean,
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double
) : Parcelable {

    /**
     * метры
     */
    @Ignore
    var distance: Double? = null

    /**
     * Like distance, this is neither written to the parcel nor part of the data class equals, so a
     * copy restored from a parcel has it false.
     */
    @Ignore
    var isFavorite: Boolean = false

    /**
     * Distances above 1000 m are shown in whole kilometres, so 1500 becomes 1.5 and rounds to "2
     * км". Exactly 1000 stays "1000 м". The result is null while distance is unset.
     */
    val distanceString: String?
        get() = distance?.let {
            when {
                it > 1000 -> "${(it / 1000).roundToInt()} км"
                else -> "${it.roundToInt()} м"
            }
        }

    /**
     * Either coordinate being exactly 0.0 counts as having no location, the same test
     * storeMapSnippetUrl uses.
     */
    val hasPoint: Boolean
        get() = latitude != 0.0 && longitude != 0.0

    fun getPayMethodString(context: Context): CharSequence = context.run {
        if (isCashless) getString(R.string.pay_method_cashes)
        else getString(R.string.pay_method_not_cashes)
    }

    /**
     * Builds a fixed-size static map image URL at zoom 15, with longitude placed before latitude
     * in the center parameter.
     */
    val storeMapSnippetUrl: String?
        get() = if (latitude == 0.0 || longitude == 0.0) {
            null
        } else {
            "https://static.maps.2gis.com/1.0?zoom=15&size=320,160&center=$longitude,$latitude"
        }

    override fun describeContents(): Int = 0

    /**
     * Writes only the nine constructor fields, and createFromParcel reads them back in this same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(address)
        writeString(brandName)
        writeString(brandLogoUrl)
        writeString(phone)
        writeString(schedule)
        writeInt(if (isCashless) 1 else 0)
        writeDouble(latitude)
        writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStore> = object : Parcelable.Creator<OrderStore> {
            // The !! on address and schedule throws if the parcel holds null for them.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                OrderStore(
                        id = readLong(),
                        address = readString()!!,
                        brandName = readString(),
                        brandLogoUrl = readString(),
                        phone = readString(),
                        schedule = readString()!!,
                        isCashless = readInt() != 0,
                        latitude = readDouble(),
                        longitude = readDouble()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<OrderStore>(size)
        }
    }
}
