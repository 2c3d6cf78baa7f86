/*
 * Carries one banner's data from JSON, using the Gson names, and through Parcels. writeToParcel
 * and createFromParcel must walk the fields in the same order. Each nullable non-string field is
 * preceded by an int marker, 0 for null and 1 for present, while the strings rely on Parcel's own
 * null handling. The nested Adriver is written inline through its own writeToParcel, so its layout
 * is part of this one's.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AdvertBanner(
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("item_id")
    val itemId: Long?,
    @SerializedName("special_id")
    val specialId: Long?,
    @SerializedName("deeplink")
    val deeplink: String?,
    @SerializedName("adriver")
    val adriver: Adriver?,
    @SerializedName("is_advertisement")
    val isAdvertisement: Boolean?,
    @SerializedName("advertisement_legal_entity")
    val advertisementLegalEntity: String?,
    @SerializedName("advertisement_erid")
    val advertisementErid: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        // Example: itemId = 42 writes the int 1 and then the long 42, while null writes only 0,
        // and the reader then skips the long.
        itemId?.let {
            parcel.writeInt(1)
            parcel.writeLong(itemId)
        } ?: parcel.writeInt(0)
        specialId?.let {
            parcel.writeInt(1)
            parcel.writeLong(specialId)
        } ?: parcel.writeInt(0)
        parcel.writeString(deeplink)
        adriver?.let {
            parcel.writeInt(1)
            adriver.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // A present Boolean takes two ints: the marker 1, then 1 for true or 0 for false.
        isAdvertisement?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (isAdvertisement) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(advertisementLegalEntity)
        parcel.writeString(advertisementErid)
    }

    companion object CREATOR : Parcelable.Creator<AdvertBanner> {
        /**
         * imageUrl is non-nullable, so a null string read from the first slot throws at the !!.
         */
        override fun createFromParcel(parcel: Parcel): AdvertBanner {
            return AdvertBanner(
                imageUrl = parcel.readString()!!,
                itemId = if (parcel.readInt() == 0) null else parcel.readLong(),
                specialId = if (parcel.readInt() == 0) null else parcel.readLong(),
                deeplink = parcel.readString(),
                adriver = if (parcel.readInt() == 0) null else Adriver.createFromParcel(parcel),
                isAdvertisement = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                advertisementLegalEntity = parcel.readString(),
                advertisementErid = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdvertBanner?> {
            return arrayOfNulls(size)
        }
    }
}
