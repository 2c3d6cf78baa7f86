/*
 * Describes one step of an order's progress, parsed from JSON, parcelled for Android and compared
 * in lists through DiffableItem. Items match when both icon URL and name match, and count as
 * unchanged when their color matches. A change only in description, sort or text color therefore
 * leaves the content unchanged, and no change payload is given.
 */
package com.cyroren.pz.valueobject

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorInt

import com.google.gson.annotations.SerializedName

import app.section.DiffableItem

class OrderProgress(
  @SerializedName("icon_url")
  val iconUrl: String,
  @SerializedName("color")
  val color: String,
  @SerializedName("sort")
  val sort: Int,
  @SerializedName("descr")
  val descr: String,
  @SerializedName("name")
  val name: String,
  @SerializedName("color_text")
  val colorText: String?

) : DiffableItem<OrderProgress>, Parcelable {

  // Text color, falling back to the main color; white if it can't be parsed
  @ColorInt
  fun getColorTextInt(): Int {
    return try {
      // If colorText is set but cannot be parsed, the exception also skips the color fallback:
      // colorText "bad" with color "#FF0000" gives white.
      colorText?.let { Color.parseColor(it) } ?: Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
      Color.WHITE
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(iconUrl)
    writeString(color)
    writeInt(sort)
    writeString(descr)
    writeString(name)
    writeString(colorText)
  }

  override fun areItemsTheSame(other: OrderProgress): Boolean =
    iconUrl == other.iconUrl && name == other.name

  override fun areContentsTheSame(other: OrderProgress): Boolean =
    color == other.color

  override fun getChangePayload(
    oldItem: OrderProgress,
    newItem: OrderProgress
  ): Any? = null

  companion object CREATOR : Parcelable.Creator<OrderProgress> {

    /**
     * The !! reads match the non-null properties that writeToParcel wrote, while colorText stays
     * nullable.
     */
    override fun createFromParcel(parcel: Parcel) = OrderProgress(
      iconUrl = parcel.readString()!!,
      color = parcel.readString()!!,
      sort = parcel.readInt(),
      descr = parcel.readString()!!,
      name = parcel.readString()!!,
      colorText = parcel.readString()
    )

    override fun newArray(size: Int): Array<OrderProgress?> = arrayOfNulls(size)
  }
}
