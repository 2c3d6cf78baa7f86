/*
 * Seasonal entry parsed from JSON that lists can diff. Entries match by id, and their contents
 * count as equal when name and image URL match. As a result, changes to only code, description or
 * erid are not reported as content changes.
 */
package com.cyroren.pz.valueobject

import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName
import app.section.DiffableItem

@JsonListElement(name = "list")
class Seasonal(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("erid")
    val erid: Erid?,
    ) : DiffableItem<Seasonal> {

    override fun areItemsTheSame(other: Seasonal): Boolean {
        return id == other.id
    }

    override fun areContentsTheSame(other: Seasonal): Boolean {
        return name == other.name &&
                imageUrl == other.imageUrl
    }

    override fun getChangePayload(oldItem: Seasonal, newItem: Seasonal): Any? = null
}
