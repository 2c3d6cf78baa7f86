/*
 * Sort orders that pass through a Parcel as their constant name and are restored by name lookup.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable

enum class OrderCheckSort : Parcelable {

    PRICE, DISTANCE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OrderCheckSort> {
        override fun createFromParcel(parcel: Parcel): OrderCheckSort {
            // A null string throws a NullPointerException, and a name matching no constant makes
            // valueOf throw IllegalArgumentException.
            return OrderCheckSort.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OrderCheckSort?> {
            return arrayOfNulls(size)
        }
    }
}
