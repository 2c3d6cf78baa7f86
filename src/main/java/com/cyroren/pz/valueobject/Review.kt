/*
 * A review parsed from JSON with Gson, usable in diffed lists keyed by itemId, with a helper that
 * shortens the message for preview. areContentsTheSame always returns true, so two reviews with
 * the same itemId compare equal whatever their rating or text. Kotlin constructor calls that omit
 * creationDate get the current time in seconds.
 */
package com.cyroren.pz.valueobject

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.section.DiffableItem
import com.cyroren.pz.R
import com.google.gson.annotations.SerializedName

data class Review(
    @SerializedName("item_id") val itemId: Long,
    @SerializedName("rating") val rating: Double,
    @SerializedName("client_name") val clientName: String,
    @SerializedName("message") val message: String,
    @SerializedName("creation_date") val creationDate: Long = System.currentTimeMillis() / 1000
) : DiffableItem<Review> {
    override fun getChangePayload(oldItem: Review, newItem: Review): Any? = null

    override fun areItemsTheSame(other: Review): Boolean {
        return this.itemId == other.itemId
    }

    override fun areContentsTheSame(other: Review): Boolean {
        return true
    }

    /**
     * Cuts the message to maxLength characters and always appends "...\n" and the read-all label,
     * even when the message is shorter. Only the label is coloured, because the span starts at the
     * length recorded after the ellipsis. For example, "Great product" with maxLength 5 gives
     * "Great...\n" followed by the green label.
     */
    fun getEllipsizedMessage(context: Context, maxLength: Int): CharSequence {
        val builder = SpannableStringBuilder()
        builder.append(message.take(maxLength))
        builder.append("...\n")
        val start = builder.length
        builder.append(context.getString(R.string.label_read_all))
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_text_color)),
            start,
            builder.length,
            0
        )
        return builder
    }
}
