/*
 * Holds a weekly repeat pattern as seven day flags. It reports whether all days or any day is set,
 * renders the set days as text, and moves through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must use the same Monday-to-Sunday order of seven ints, so adding or
 * reordering a day means changing both. allWeek builds the pattern with every flag set.
 */
package com.cyroren.pz.valueobject

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.cyroren.pz.R

data class ReminderDays(
    val monday: Boolean,
    val tuesday: Boolean,
    val wednesday: Boolean,
    val thursday: Boolean,
    val friday: Boolean,
    val saturday: Boolean,
    val sunday: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    fun isAllWeek(): Boolean {
        return monday && tuesday && wednesday && thursday && friday && saturday && sunday
    }

    fun hasSomeDay(): Boolean {
        return monday || tuesday || wednesday || thursday || friday || saturday || sunday
    }

    /**
     * Labels are collected in weekday order starting with Monday and joined with separator. When
     * all seven are set (size 7, the same test as isAllWeek), the localized every-day string
     * replaces the list. No days set gives an empty string; Monday and Friday with ", " give "пн,
     * пт".
     */
    fun getStringDays(context: Context, separator: String): String {
        val list = ArrayList<String>()
        if (monday) list.add("пн")
        if (tuesday) list.add("вт")
        if (wednesday) list.add("ср")
        if (thursday) list.add("чт")
        if (friday) list.add("пт")
        if (saturday) list.add("сб")
        if (sunday) list.add("вс")

        return if (list.size == 7) {
            context.getString(R.string.text_every_day)
        } else {
            list.joinToString(separator)
        }
    }

    /**
     * Each flag is written as int 1 or 0, in the order the creator reads them back; flags is not
     * used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (monday) 1 else 0)
        dest.writeInt(if (tuesday) 1 else 0)
        dest.writeInt(if (wednesday) 1 else 0)
        dest.writeInt(if (thursday) 1 else 0)
        dest.writeInt(if (friday) 1 else 0)
        dest.writeInt(if (saturday) 1 else 0)
        dest.writeInt(if (sunday) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReminderDays> = object : Parcelable.Creator<ReminderDays> {
            override fun createFromParcel(parcel: Parcel): ReminderDays {
                // Any nonzero int reads as true, and the positional arguments must follow the
                // write order.
                return ReminderDays(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ReminderDays?> {
                return arrayOfNulls(size)
            }
        }

        fun allWeek(): ReminderDays {
            return ReminderDays(
                monday = true,
                tuesday = true,
                wednesday = true,
                thursday = true,
                friday = true,
                saturday = true,
                sunday = true
            )
        }
    }
}
