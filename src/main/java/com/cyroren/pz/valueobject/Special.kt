/*
 * Holds one Special record parsed by Gson, with each JSON key set by @SerializedName and the class
 * tagged as a list element named "list". Nullable fields may be absent from the JSON. For list
 * diffing it matches items by id alone.
 */
package com.cyroren.pz.valueobject

import app.section.DiffableItem
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

@JsonListElement(
    name = "list",
)
data class Special(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("image_preview_url") val imagePreviewUrl: String?,
    @SerializedName("image_detail_url") val imageDetailUrl: String?,
    @SerializedName("date_active_text") val dateActiveText: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("is_advertisement") val isAdvertisement: Boolean?,
    @SerializedName("advertisement_legal_entity") val advertisementLegalEntity: String?,
    @SerializedName("advertisement_erid") val advertisementErid: String?
): DiffableItem<Special> {
    override fun areItemsTheSame(other: Special): Boolean = id == other.id
    /**
     * Returns false for every pair, so two items with the same id never count as having equal
     * content.
     */
    override fun areContentsTheSame(other: Special): Boolean  = false
    override fun getChangePayload(oldItem: Special, newItem: Special): Any? = null
}
