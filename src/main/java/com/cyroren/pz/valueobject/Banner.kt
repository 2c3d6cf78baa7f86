/*
 * Describes a banner parsed from JSON that can be passed as a Parcelable and sit in a diffed list;
 * every field is nullable, so any of them may be missing.
 */
package com.cyroren.pz.valueobject

import android.os.Parcelable
import app.section.DiffableItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Баннеры
 */
@Parcelize
data class Banner(
    @SerializedName("image_url")
    val imageUrl: String?,

    @SerializedName("item_id")
    val itemId: Long?,

    @SerializedName("deeplink")
    val deeplink: String?,

    @SerializedName("is_advertisement")
    val isAdvertisement: Boolean?,

    @SerializedName("advertisement_legal_entity")
    val advertisementLegalEntity: String?,

    @SerializedName("advertisement_erid")
    val advertisementErid: String?
) : DiffableItem<Banner>, Parcelable {

    /**
     * Banners are matched by itemId alone, so two banners that both lack an item id (both null)
     * count as the same item.
     */
    override fun areItemsTheSame(other: Banner): Boolean {
        return itemId == other.itemId
    }

    override fun areContentsTheSame(other: Banner): Boolean {
        return false

    }

    override fun getChangePayload(oldItem: Banner, newItem: Banner): Any? {
        return null
    }
}
