/*
 * Holds an order's status, read by Gson from snake_case JSON keys and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel form a pair: the reader
 * consumes values in exactly the order the writer emits them. Adding, removing or reordering a
 * field must change both together.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderStatus(
        @SerializedName("name")
        val name: String,
        @SerializedName("color")
        val color: String,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("subtitle_date")
        val subtitleDate: Long?,
        @SerializedName("descr")
        val description: String?,
        @SerializedName("cancel_reason")
        val cancelReason: String?,
        @SerializedName("can_canceled")
        val canCanceled: Boolean,
        @SerializedName("is_over")
        val isOver: Boolean,
        @SerializedName("show_qr")
        val showQr: Boolean?,
        @SerializedName("is_paid")
        val isPaid: Boolean,
        @SerializedName("is_certificate")
        val isCertificate: Boolean,
        @SerializedName("can_rate")
        val canRate: Boolean,
        @SerializedName("cancel_info")
        val cancelInfo: String?
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Each nullable value, subtitleDate and showQr, is preceded by a presence flag: a 0 alone
     * means null, and a 1 is followed by the value. For example, showQr = false writes 1 then 0.
     * Booleans are stored as the ints 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(color)
        writeString(subtitle)
        if (subtitleDate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(subtitleDate!!)
        }
        writeString(description)
        writeString(cancelReason)
        writeInt(if (canCanceled) 1 else 0)
        writeInt(if (isOver) 1 else 0)
        if (showQr == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (showQr!!) 1 else 0)
        }
        writeInt(if (isPaid) 1 else 0)
        writeInt(if (isCertificate) 1 else 0)
        writeInt(if (canRate) 1 else 0)
        writeString(cancelInfo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatus> = object : Parcelable.Creator<OrderStatus> {
            // The !! on name and color throws if the parcel holds null there. Any nonzero int
            // reads as true. A 0 flag skips the value read, so subtitleDate or showQr becomes
            // null.
            override fun createFromParcel(parcel: Parcel) = OrderStatus(
                    name = parcel.readString()!!,
                    color = parcel.readString()!!,
                    subtitle = parcel.readString(),
                    subtitleDate = if (parcel.readInt() == 0) null else parcel.readLong(),
                    description = parcel.readString(),
                    cancelReason = parcel.readString(),
                    canCanceled = parcel.readInt() != 0,
                    isOver = parcel.readInt() != 0,
                    showQr = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isPaid = parcel.readInt() != 0,
                    isCertificate = parcel.readInt() != 0,
                    canRate = parcel.readInt() != 0,
                    cancelInfo = parcel.readString()
            )

            // Parcel calls this to allocate typed arrays when reading arrays of OrderStatus.
            override fun newArray(size: Int) = arrayOfNulls<OrderStatus>(size)
        }
    }
}
