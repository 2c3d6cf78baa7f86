/*
 * Gson-mapped region with its cities, shown as a diffable list item whose expanded state is kept
 * locally.
 */
package com.cyroren.pz.valueobject

import app.section.DiffableItem
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

@JsonListElement(name = "list")
data class Region(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("cities")
    val cities: List<City>
) : DiffableItem<Region> {
    /**
     * Declared in the body, so the data-class equals, hashCode and copy ignore it.
     */
    var isExpanded: Boolean = false

    override fun areItemsTheSame(other: Region): Boolean {
        return id == other.id
    }

    override fun areContentsTheSame(other: Region): Boolean {
        // Compares only the city count, so the same number of different cities counts as
        // unchanged.
        return name == other.name && isExpanded == other.isExpanded && cities.size == other.cities.size
    }

    override fun getChangePayload(oldItem: Region, newItem: Region): Any? {
        return null
    }

    override fun toString(): String {
        return name
    }
}
