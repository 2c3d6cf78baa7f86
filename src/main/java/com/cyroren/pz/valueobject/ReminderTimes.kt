/*
 * Pairs one reminder time with a dosage, both mutable in place, for list diffing and Parcel
 * transfer. Entries match as the same item when their time is equal. areContentsTheSame always
 * returns false, so matched entries never compare equal in content, and getChangePayload offers no
 * partial payload. The parcel order is time then dosage.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable
import app.section.DiffableItem

class ReminderTimes(var time: Int, var dosage: String) : DiffableItem<ReminderTimes>, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(time)
        parcel.writeString(dosage)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getChangePayload(oldItem: ReminderTimes, newItem: ReminderTimes): Any? {
        return null
    }

    override fun areItemsTheSame(other: ReminderTimes): Boolean {
        return this.time == other.time
    }

    override fun areContentsTheSame(other: ReminderTimes): Boolean {
        return false
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReminderTimes> =
            object : Parcelable.Creator<ReminderTimes> {
                override fun createFromParcel(parcel: Parcel): ReminderTimes {
                    // Reads time then dosage, matching writeToParcel; a null string fails the
                    // not-null assertion.
                    return ReminderTimes(parcel.readInt(), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ReminderTimes?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
