/*
 * Describes a store item in an order by id, quantity and gift and offer flags, read from JSON by
 * Gson and parcelled in a fixed field order. It is a plain class rather than a data class, so
 * equality is by identity.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderItemStore(
  @Expose
  @SerializedName("id")
  var id: Long,
  @Expose
  @SerializedName("quantity")
  var quantity: Int,
  @Expose
  @SerializedName("is_gift")
  private val isGift: Boolean,
  @Expose
  @SerializedName("is_offer_apply")
  private val isOfferApply: Boolean

) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeLong(id)
    writeInt(quantity)
    // Booleans are written as ints 1 or 0, and the reader takes any nonzero int as true.
    writeInt(if (isGift) 1 else 0)
    writeInt(if (isOfferApply) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<OrderItemStore> {

    override fun createFromParcel(parcel: Parcel) = OrderItemStore(
      id = parcel.readLong(),
      quantity = parcel.readInt(),
      isGift = parcel.readInt().let { it != 0 },
      isOfferApply = parcel.readInt().let { it != 0 }
    )

    override fun newArray(size: Int): Array<OrderItemStore?> = arrayOfNulls(size)
  }
}
