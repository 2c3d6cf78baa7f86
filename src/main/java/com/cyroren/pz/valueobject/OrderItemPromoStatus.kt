/*
 * Holds a promo status's name and color, parsed from JSON by Gson and parcelled as two strings.
 * OrderItemPromo writes this status inline in its own parcel, so createFromParcel must read in the
 * order writeToParcel writes.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderItemPromoStatus(
  @SerializedName("name")
  val name: String?,
  @SerializedName("color")
  val color: String?

) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(name)
    writeString(color)
  }

  companion object CREATOR : Parcelable.Creator<OrderItemPromoStatus> {

    override fun createFromParcel(parcel: Parcel) = OrderItemPromoStatus(
      name = parcel.readString(),
      color = parcel.readString()
    )

    override fun newArray(size: Int): Array<OrderItemPromoStatus?> = arrayOfNulls(size)
  }
}
