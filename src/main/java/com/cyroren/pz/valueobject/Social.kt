/*
 * Social link entry parsed from JSON. Entries match by link, and their contents always compare
 * equal, so a new image URL under the same link is not reported as changed.
 */
package com.cyroren.pz.valueobject

import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName
import app.section.DiffableItem

@JsonListElement(name = "list")
data class Social (
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("link")
    val link: String
) : DiffableItem<Social> {

    override fun areItemsTheSame(other: Social): Boolean {
        return link == other.link
    }

    override fun areContentsTheSame(other: Social): Boolean {
        return true
    }

    override fun getChangePayload(oldItem: Social, newItem: Social): Any? = null
}
