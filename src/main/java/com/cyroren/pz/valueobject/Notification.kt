/*
 * A notification read from JSON. Its creation time is kept as epoch seconds and formatted on each
 * read as a day.month.year string.
 */
package com.cyroren.pz.valueobject

import app.section.DiffableItem

import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@JsonListElement(name = "list")
data class Notification(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String?,
    @SerializedName("creation_date") val creationDate: Long,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("screen_type") val screenType: String?,
    @SerializedName("screen_id") val screenId: String?,
    @SerializedName("is_read") val isRead: Boolean
) : DiffableItem<Notification> {

    /**
     * A new formatter is built on every read. For example, a creationDate of 86400 becomes
     * 02.01.1970.
     */
    val dateText: CharSequence
        get() {
            val df = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            // Using UTC makes the shown day the same whatever the device's time zone is.
            df.timeZone = TimeZone.getTimeZone("UTC")
            // The seconds are multiplied by 1000 because format expects milliseconds when given a
            // Number.
            return df.format(creationDate * 1000)
        }

    override fun areItemsTheSame(other: Notification): Boolean {
        return id == other.id
    }

    override fun areContentsTheSame(other: Notification): Boolean {
        // Only the read flag is compared, so edits to the title, body or image alone count as
        // unchanged content.
        return isRead == other.isRead
    }

    override fun getChangePayload(oldItem: Notification, newItem: Notification): Any? {
        return null
    }
}
