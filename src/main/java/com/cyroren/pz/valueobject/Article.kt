/*
 * Represents an article parsed from the list JSON and compared by a list differ: the id decides
 * whether two entries are the same article, and the title, description and image decide whether
 * its content changed.
 */
package com.cyroren.pz.valueobject

import app.section.DiffableItem
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

@JsonListElement(name = "list")
class Article(
    @SerializedName("id")
    var id: Long,

    @SerializedName("title")
    var title: String,

    @SerializedName("description")
    var description: String,

    @SerializedName("date_publish_text")
    var datePublishText: String,

    @SerializedName("image_url")
    var imageUrl: String

) : DiffableItem<Article> {

    /** The items the article detail shows beside it; null when the server sends none. */
    @SerializedName("related_items")
    var relatedItems: List<Item>? = null

    override fun areItemsTheSame(other: Article): Boolean {
        return id == other.id
    }

    /**
     * Date text and related items are left out, so a change to only those counts as unchanged
     * content.
     */
    override fun areContentsTheSame(other: Article): Boolean {
        return title == other.title
            && description == other.description
            && imageUrl == other.imageUrl
    }

    override fun getChangePayload(oldItem: Article, newItem: Article): Any? {
        return null
    }

}
