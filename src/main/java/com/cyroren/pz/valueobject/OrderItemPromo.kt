/*
 * Holds a promo attached to an order item, filled from JSON by Gson and passed between Android
 * components as a Parcelable. The nullable number fields and the nested status are each preceded
 * by an int flag: 0 when null and 1 when present. CREATOR reads fields in the same order they are
 * written, so both methods must change together.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderItemPromo(
  @SerializedName("value")
  val value: Double?,
  @SerializedName("secure_code")
  val secureCode: String?,
  @SerializedName("subtitle")
  val subtitle: String?,
  @SerializedName("subtitle_date")
  val subtitleDate: Long?,
  @SerializedName("status")
  val status: OrderItemPromoStatus?

): Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    // A null value writes only flag 0. On reading, takeIf then yields null and no double is read,
    // which keeps the later fields aligned.
    if (value == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeDouble(value)
    }
    writeString(secureCode)
    writeString(subtitle)
    if (subtitleDate == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeLong(subtitleDate)
    }
    if (status == null) {
      writeInt(0)
    } else {
      writeInt(1)
      status.writeToParcel(this, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<OrderItemPromo> {

    override fun createFromParcel(parcel: Parcel) = OrderItemPromo(
      value = parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
      secureCode = parcel.readString(),
      subtitle = parcel.readString(),
      subtitleDate = parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
      status = parcel.readInt().takeIf { it != 0 }?.let { OrderItemPromoStatus.CREATOR.createFromParcel(parcel) }
    )

    override fun newArray(size: Int): Array<OrderItemPromo?> = arrayOfNulls(size)
  }
}
