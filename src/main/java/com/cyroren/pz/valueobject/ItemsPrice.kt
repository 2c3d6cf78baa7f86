/*
 * Carries a price range of fixed limits plus optional chosen bounds, and writes and reads itself
 * through a Parcel. writeToParcel and the Parcel constructor must keep the same field order, with
 * an int flag before each nullable price.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable

import com.cyroren.pz.api.base.ExcludeSerialization
import com.google.gson.annotations.SerializedName

data class ItemsPrice(
    @ExcludeSerialization
    @SerializedName("min_price_limit") val minPriceLimit: Float,

    @SerializedName("min_price") val minPrice: Float?,

    @ExcludeSerialization
    @SerializedName("max_price_limit") val maxPriceLimit: Float,

    @SerializedName("max_price") val maxPrice: Float?
) : Parcelable {

    /**
     * True when either bound differs from its limit, and a null bound always counts as differing:
     * for example, limits 0..100 with minPrice null gives true.
     */
    val hasChanges: Boolean
        get() = (minPrice != minPriceLimit || maxPrice != maxPriceLimit)

    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeFloat(minPriceLimit)
        // A 0 flag marks null and writes no float, so the reader reads a float only after a flag
        // of 1.
        if (minPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(minPrice)
        }
        writeFloat(maxPriceLimit)
        if (maxPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(maxPrice)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ItemsPrice> {
        override fun createFromParcel(parcel: Parcel) = ItemsPrice(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ItemsPrice>(size)
    }
}
