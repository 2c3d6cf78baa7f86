/*
 * A news entry read from JSON, identified by id and compared on the title, description and image
 * it shows.
 */
package com.cyroren.pz.valueobject

import app.section.DiffableItem

import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

@JsonListElement(name = "list")
class News (
    @field:SerializedName("id")
    var id: Long,

    @field:SerializedName("title")
    var title: String,

    @field:SerializedName("description")
    var description: String,

    @field:SerializedName("date_publish_text")
    var datePublishText: String,

    @field:SerializedName("image_url")
    var imageUrl: String
) : DiffableItem<News> {

    override fun areItemsTheSame(other: News): Boolean {
        return id == other.id
    }

    /**
     * datePublishText is not compared, so a change to it alone counts as unchanged content.
     */
    override fun areContentsTheSame(other: News): Boolean {
        return (title == other.title
                && description == other.description
                && imageUrl == other.imageUrl)
    }

    /**
     * No payload is supplied for any change.
     */
    override fun getChangePayload(oldItem: News, newItem: News): Any? {
        return null
    }
}
