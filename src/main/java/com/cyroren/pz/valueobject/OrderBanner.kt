/*
 * Holds a banner's image and link URLs, mapped from JSON by Gson. It can be passed as a
 * Parcelable, which writes and reads the two strings in the same order, and compared through
 * DiffableItem, which judges identity by image URL and content by link URL.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable
import app.section.DiffableItem
import com.google.gson.annotations.SerializedName

data class OrderBanner(
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("link_url") val linkUrl: String
): Parcelable, DiffableItem<OrderBanner> {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(imageUrl)
        writeString(linkUrl)
    }

    class Creator : Parcelable.Creator<OrderBanner> {
        /**
         * Reads the strings in the order writeToParcel wrote them, and a null string throws at the
         * !! check.
         */
        override fun createFromParcel(parcel: Parcel): OrderBanner = OrderBanner(
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<OrderBanner?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderBanner> = Creator()
    }

    /**
     * Two banners with the same image but different links count as the same item with changed
     * content.
     */
    override fun areItemsTheSame(other: OrderBanner): Boolean {
        return this.imageUrl == other.imageUrl
    }

    override fun areContentsTheSame(other: OrderBanner): Boolean {
        return this.linkUrl == other.linkUrl
    }

    /**
     * Returns no payload for any pair.
     */
    override fun getChangePayload(oldItem: OrderBanner, newItem: OrderBanner): Any? {
        return null
    }
}
