/*
 * Holds a banner record read from JSON through Gson field names, with optional item, special or
 * deeplink targets and advertisement details. It also supplies the checks used for list diffing.
 */
package com.cyroren.pz.valueobject

import app.section.DiffableItem

import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

@JsonListElement(name = "list")
data class HomeBanner (
    @SerializedName("id") val id: Long,
    @SerializedName("item_id") val itemId: Long?,
    @SerializedName("special_id") val specialId: Long?,
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("is_advertisement") val isAdvertisement: Boolean?,
    @SerializedName("advertisement_legal_entity") val advertisementLegalEntity: String?,
    @SerializedName("advertisement_erid") val advertisementErid: String?,
    @SerializedName("adriver") val adriver: Adriver?,
) : DiffableItem<HomeBanner> {

    override fun areItemsTheSame(other: HomeBanner) = id == other.id
    /**
     * Only the image URL is compared for contents, so a change in only the link or advertisement
     * fields is not seen as a change.
     */
    override fun areContentsTheSame(other: HomeBanner) = imageUrl == other.imageUrl
    override fun getChangePayload(oldItem: HomeBanner, newItem: HomeBanner): Any? = null

}
