/*
 * Describes a main group tile read from JSON, whose identity is its name and whose content never
 * compares equal.
 */
package com.cyroren.pz.valueobject

import app.section.DiffableItem

import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

@JsonListElement(name = "list")
class MainGroup(
    @field:SerializedName("image_url") val imageUrl: String,
    @field:SerializedName("text_color") val textColor: String,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("sort") val sort: Int,
    @field:SerializedName("link") val link: String
) : DiffableItem<MainGroup> {

    override fun areItemsTheSame(other: MainGroup): Boolean {
        // Two groups with the same name count as the same item, whatever their other fields.
        return name == other.name
    }

    /**
     * Always false, so every matched pair is reported as changed in content, even when all its
     * fields are equal.
     */
    override fun areContentsTheSame(other: MainGroup): Boolean {
        return false
    }

    override fun getChangePayload(oldItem: MainGroup, newItem: MainGroup): Any? {
        return null
    }
}
