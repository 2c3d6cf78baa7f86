/*
 * Parcelable holder of two optional strings, a list id and a name, which are written and read by
 * position.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable

class AnList(
    val listId: String?,
    val listName: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(listId)
        parcel.writeString(listName)
    }

    companion object CREATOR : Parcelable.Creator<AnList> {
        /**
         * The arguments are positional: the first string read becomes listId and the second
         * becomes listName, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): AnList {
            return AnList(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AnList?> {
            return arrayOfNulls(size)
        }
    }
}
