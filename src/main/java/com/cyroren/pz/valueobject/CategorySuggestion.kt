/*
 * Describes a suggested category, optionally with its parent's id and name, tagged as a
 * JsonListElement named list, and comparable in diffing lists.
 */
package com.cyroren.pz.valueobject

import app.section.DiffableItem
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

@JsonListElement(name = "list")
data class CategorySuggestion(
        @SerializedName("id")
        val id: Long,

        @SerializedName("name")
        val name: String,

        @SerializedName("parent_id")
        val parentId: Long? = null,

        @SerializedName("parent_name")
        val parentName: String? = null
): DiffableItem<CategorySuggestion> {

    /**
     * Identity rests on id alone, so a renamed category with the same id is still the same item.
     */
    override fun areItemsTheSame(other: CategorySuggestion): Boolean {
        return id == other.id
    }

    /**
     * Checks every field but id; a change in name or either parent field marks the contents as
     * changed.
     */
    override fun areContentsTheSame(other: CategorySuggestion): Boolean {
        return name == other.name &&
               parentId == other.parentId &&
               parentName == other.parentName
    }

    /**
     * Always returns null, so no change payload is offered.
     */
    override fun getChangePayload(oldItem: CategorySuggestion, newItem: CategorySuggestion): Any? = null
}
