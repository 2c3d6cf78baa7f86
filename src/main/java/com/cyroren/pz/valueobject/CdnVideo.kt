/*
 * Holds a video url and an optional preview url from JSON as a Parcelable, and identifies videos
 * in diffing lists by url.
 */
package com.cyroren.pz.valueobject

import android.net.Uri
import android.os.Parcelable
import app.section.DiffableItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class CdnVideo(@SerializedName("url") val url: String,
               @SerializedName("preview_url") val previewUrl: String? = null) : Parcelable,
    DiffableItem<CdnVideo> {

    override fun areItemsTheSame(other: CdnVideo): Boolean = url == other.url

    /**
     * Always true, so two videos with the same url but different previewUrl count as unchanged.
     */
    override fun areContentsTheSame(other: CdnVideo): Boolean = true

    override fun getChangePayload(oldItem: CdnVideo, newItem: CdnVideo): Any? = null


    /**
     * Returns null instead of throwing if Uri.parse fails.
     */
    fun getVideoUri() = try {
        Uri.parse(url)
    } catch (e: Throwable) {
        null
    }
}
