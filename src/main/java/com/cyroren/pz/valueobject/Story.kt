package com.cyroren.pz.valueobject

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Сторис: обложка, кнопка и экраны
 */
@Parcelize
data class Story(
    @SerializedName("id")
    val id: Long,

    @SerializedName("background_url")
    val backgroundUrl: String?,

    @SerializedName("is_view")
    val isView: Boolean,

    @SerializedName("sort")
    val sort: Int,

    @SerializedName("button_text")
    val buttonText: String?,

    @SerializedName("screens")
    val screens: List<StorySlide>?
) : Parcelable
