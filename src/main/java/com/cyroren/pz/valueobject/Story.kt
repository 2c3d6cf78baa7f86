package com.cyroren.pz.valueobject

import android.os.Parcelable
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Сторис: обложка, кнопка и экраны
 */
@Parcelize
@JsonListElement(name = "list")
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
    val screens: List<StorySlide>?,

    @SerializedName("is_deleted")
    val deleted: Boolean = false,

    /** Start and end of the display window, in epoch seconds. */
    @SerializedName("start_date")
    val startDate: Long = 0,

    @SerializedName("end_date")
    val endDate: Long = 0
) : Parcelable
