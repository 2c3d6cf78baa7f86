package com.cyroren.pz.valueobject

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Экран сторис
 */
@Parcelize
data class StorySlide(
    @SerializedName("image_url")
    val imageUrl: String?
) : Parcelable
