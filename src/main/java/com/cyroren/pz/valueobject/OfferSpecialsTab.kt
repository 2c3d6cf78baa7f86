/*
 * Models a tab that Gson decodes from a JSON list, with a mutable checked flag set in code, and
 * supplies identity and content checks for list diffing.
 */
package com.cyroren.pz.valueobject

import app.section.DiffableItem
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

@JsonListElement(name = "list")
data class OfferSpecialsTab(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("is_offer") val isOffer: Boolean
) : DiffableItem<OfferSpecialsTab> {

    var isChecked: Boolean = false

    override fun areItemsTheSame(other: OfferSpecialsTab): Boolean {
        return id == other.id
    }

    override fun areContentsTheSame(other: OfferSpecialsTab): Boolean {
        // Only name is compared, so a change to isOffer or isChecked alone counts as unchanged
        // content.
        return name == other.name
    }

    override fun getChangePayload(
        oldItem: OfferSpecialsTab,
        newItem: OfferSpecialsTab
    ): Any? {
        return null
    }
}
