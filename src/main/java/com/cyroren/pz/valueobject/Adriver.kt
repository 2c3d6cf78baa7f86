/*
 * Holds a pair of optional link strings that Gson reads from JSON and that pass between Android
 * components as a Parcelable. Both strings are written and read back in the same fixed order.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Adriver(
    @SerializedName("show_link")
    val showLink: String?,
    @SerializedName("click_link")
    val clickLink: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(showLink)
        parcel.writeString(clickLink)
    }

    companion object CREATOR : Parcelable.Creator<Adriver> {
        /**
         * Reads the fields in the order writeToParcel wrote them, and either one may come back
         * null.
         */
        override fun createFromParcel(parcel: Parcel): Adriver {
            return Adriver(
                showLink = parcel.readString(),
                clickLink = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Adriver?> {
            return arrayOfNulls(size)
        }
    }
}
