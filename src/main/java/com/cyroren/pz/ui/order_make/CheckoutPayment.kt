/*
 * Carries a checkout's payment details (order id, optional payment type, display number and
 * several optional strings) between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, so a field added, removed or
 * reordered has to change in both.
 */
package com.cyroren.pz.ui.order_make

import android.os.Parcel
import android.os.Parcelable

data class CheckoutPayment(
    val orderId: Long,
    val paymentTypeId: Int?,
    val displayNumber: String,
    val formUrl: String?,
    val sbolbankInvoiceId: String?,
    val apiKey: String?,
    val merchantLogin: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CheckoutPayment> {
        override fun newArray(size: Int): Array<CheckoutPayment?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): CheckoutPayment {
            // Arguments are evaluated left to right, which matches the write order. The first int
            // is the presence flag, and the second int is read only when that flag is 1, just as
            // writeToParcel writes it. displayNumber uses !! because the writer always stores its
            // non-null value.
            return CheckoutPayment(
              parcel.readLong(),
              if (parcel.readInt() == 0) null else parcel.readInt(),
              parcel.readString()!!,
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString()
            )
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(orderId)
            // presence flag, then the value
            if (paymentTypeId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(paymentTypeId)
            }
            writeString(displayNumber)
            writeString(formUrl)
            writeString(sbolbankInvoiceId)
            writeString(apiKey)
            writeString(merchantLogin)
        }
    }
}
