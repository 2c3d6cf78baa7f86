/*
 * Pairs an advert id with an optional banner and item list that Gson parses and Parcels carry, and
 * is also the Room entity for the showed_advert_banners table. Room stores only advertId, because
 * banner and items are @Ignore, so rows loaded from the database have both of them null. The
 * parcel layout is the id, then the banner marker and banner, then the list marker followed by the
 * size and each item in order.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "showed_advert_banners")
data class AdvertBannerWithItems(
    @ColumnInfo(name = "advert_id")
    @PrimaryKey
    @SerializedName("advert_id")
    var advertId: Long = -1,
    @Ignore
    @SerializedName("banner")
    var banner: AdvertBanner? = null,
    @SerializedName("list")
    @Ignore
    var items: List<Item>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(advertId)
        val banner = this.banner
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        val items = this.items
        if (items == null) {
            parcel.writeInt(0)
            // A null list ends the layout after the 0 marker. An empty list instead writes marker
            // 1 and size 0, so the reader returns an empty list rather than null.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AdvertBannerWithItems> {
        override fun createFromParcel(parcel: Parcel): AdvertBannerWithItems {
            val advertId = parcel.readLong()
            // The banner's bytes sit inline, so AdvertBanner must consume exactly what it wrote
            // before the list marker is read.
            val banner = if (parcel.readInt() == 0) null else AdvertBanner.createFromParcel(parcel)
            var items: ArrayList<Item>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                items = ArrayList(size)
                for (index in 0 until size) {
                    items.add(Item.CREATOR.createFromParcel(parcel))
                }
            }
            return AdvertBannerWithItems(advertId, banner, items)
        }

        override fun newArray(size: Int): Array<AdvertBannerWithItems?> {
            return arrayOfNulls(size)
        }
    }
}
