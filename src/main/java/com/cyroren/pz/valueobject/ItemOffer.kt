/*
 * Describes an offer on an item, read from JSON through Gson and carried between Android
 * components as a hand-written Parcelable, whose writer and reader must handle fields in the same
 * order. Diffing matches offers by offer id and compares only name, image and description.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable

import app.section.DiffableItem

import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

@JsonListElement(name = "list")
class ItemOffer(
    @SerializedName("item_id") var itemId: Long,
    @SerializedName("offer_id") var id: String?,
    @SerializedName("offer_name") var name: String,
    @SerializedName("offer_image_url") var imageUrl: String,
    @SerializedName("offer_description") var description: String,
    @SerializedName("offer_active_from") var activeFrom: Long,
    @SerializedName("offer_active_to") var activeTo: Long,
    @SerializedName("special_id") var specialId: Long?
) : DiffableItem<ItemOffer>, Parcelable {

    class Creator : Parcelable.Creator<ItemOffer> {
        /**
         * Reads fields in the order writeToParcel wrote them. The three non-null strings are
         * asserted with !!, and a leading int of 0 marks an absent specialId.
         */
        override fun createFromParcel(source: Parcel): ItemOffer =
            ItemOffer(
                source.readLong(),
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readLong(),
                if (source.readInt() == 0) null else source.readLong()
            )

        override fun newArray(size: Int): Array<ItemOffer?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemOffer> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(itemId)
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(description)
        dest.writeLong(activeFrom)
        dest.writeLong(activeTo)
        // Writes 1 and then the value, or a lone 0, so the reader knows whether a long follows.
        specialId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
    }

    override fun describeContents() = 0

    override fun areItemsTheSame(other: ItemOffer) = id == other.id
    override fun areContentsTheSame(other: ItemOffer) =
        name == other.name && imageUrl == other.imageUrl && description == other.description
    override fun getChangePayload(oldItem: ItemOffer, newItem: ItemOffer): Any? = null
}
