/*
 * Search hint read from JSON for diffable lists: two hints are the same item when their ids match,
 * count as unchanged when their names match, and give no change payload.
 */
package com.cyroren.pz.api.base

import app.section.DiffableItem
import com.google.gson.annotations.SerializedName

data class ClarifyingHint(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("search_query") val searchQuery: String
) : DiffableItem<ClarifyingHint> {
    override fun areItemsTheSame(other: ClarifyingHint) = id == other.id
    /**
     * searchQuery is not compared, so a change only there is not seen.
     */
    override fun areContentsTheSame(other: ClarifyingHint) = name == other.name
    override fun getChangePayload(oldItem: ClarifyingHint, newItem: ClarifyingHint): Any? {
        return null
    }
}
