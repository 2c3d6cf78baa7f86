/*
 * Describes a repeating reminder by a start time in seconds from midnight, an interval in hours
 * and a dosage label. Gson maps it from JSON by the annotated field names, and it is passed on as
 * a Parcelable. The parcel order is startTime, periodHours, dosage, and the creator reads it back
 * in that order.
 */
package com.cyroren.pz.valueobject

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ReminderPeriod(
    @SerializedName("start_time") val startTime: Int,
    @SerializedName("period_hours") val periodHours: Int,
    @SerializedName("dosage") val dosage: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Last reminder time (seconds from midnight) that still falls within the same day
    fun getLastTimeInDay(): Int {
        // Steps forward by whole periods while the next step stays below 86400 seconds. For
        // example, start 28800 with 6 hours moves to 50400 and then 72000, and stops before 93600,
        // so the result is 72000. periodHours must be positive for the loop to end.
        var time = startTime
        while (time + periodHours * 3600 < 86400) {
            time += periodHours * 3600
        }
        return time
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(startTime)
        dest.writeInt(periodHours)
        dest.writeString(dosage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReminderPeriod> =
            object : Parcelable.Creator<ReminderPeriod> {
                override fun createFromParcel(parcel: Parcel): ReminderPeriod {
                    // A null dosage string read from the parcel throws at the not-null assertion.
                    return ReminderPeriod(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ReminderPeriod?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
