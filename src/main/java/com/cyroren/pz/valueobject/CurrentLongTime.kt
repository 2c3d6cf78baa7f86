/*
 * Carries a playback flag and a time value across Android Parcels, which the class writes and
 * reads by hand in matching order through CREATOR.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable

data class CurrentLongTime(
        val isPlaying: Boolean,
        val currentTime: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The boolean is stored as the int 1 or 0, and the write order must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isPlaying) 1 else 0)
        dest.writeLong(currentTime)
    }


    class Creator : Parcelable.Creator<CurrentLongTime> {
        /**
         * Any nonzero int reads back as true, so a stored 1 means playing.
         */
        override fun createFromParcel(parcel: Parcel) = CurrentLongTime(parcel.readInt() != 0, parcel.readLong())

        override fun newArray(size: Int): Array<CurrentLongTime?> = arrayOfNulls(size)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentLongTime> = Creator()
    }
}
