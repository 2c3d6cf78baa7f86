/*
 * Wraps one scheduled intake of an ItemReminder with its dosage and expiry flag. It builds display
 * strings for the intake and is passed between Android components as a Parcelable. writeToParcel
 * must keep the same order as Creator.createFromParcel. The nested ItemReminder is written and
 * read through its own parcel methods at that position.
 */
package com.cyroren.pz.valueobject

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import app.section.DiffableItem
import com.cyroren.pz.R
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class Reminder(
    @SerializedName("schedule_time")
    val scheduleTime: Long,
    val dosage: String,
    var reminder: ItemReminder,
    @SerializedName("is_expired")
    val isExpired: Boolean = false
) : DiffableItem<Reminder>, Parcelable {

    /**
     * Joins the dosage, the localized eating condition and additionalInfo with " | ". The last two
     * are added only when non-empty. For example, dosage "1 tablet", key "after" and no info give
     * "1 tablet | " followed by the after string.
     */
    fun getEatingConditions(context: Context): String {
        val sb = SpannableStringBuilder(dosage)
        if (!reminder.eatingConditionsKey.isNullOrEmpty()) {
            sb.append(" | ")
            when (reminder.eatingConditionsKey) {
                "before" -> sb.append(context.getString(R.string.before))
                "during" -> sb.append(context.getString(R.string.during))
                "after" -> sb.append(context.getString(R.string.after))
            }
        }
        if (!reminder.additionalInfo.isNullOrEmpty()) {
            sb.append(" | ")
            sb.append(reminder.additionalInfo)
        }
        return sb.toString()
    }

    /**
     * Uses the argument, not the scheduleTime property.
     */
    fun getNextTakingText(scheduleTime: Long): String {
        val sb = SpannableStringBuilder()
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        // UTC keeps the hour and minute from shifting to the device time zone.
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

        // The value is in seconds, so it is multiplied by 1000; for example, 3600 gives "01:00 | "
        // plus the dosage.
        sb.append(simpleDateFormat.format(scheduleTime * 1000))
        sb.append(" | ")
        sb.append(dosage)

        return sb.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(scheduleTime)
        parcel.writeString(dosage)
        reminder.writeToParcel(parcel, flags)
        parcel.writeInt(if (isExpired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun areItemsTheSame(other: Reminder): Boolean {
        // Identity rests on the wrapped ItemReminder's equality alone, so the schedule time plays
        // no part.
        return reminder == other.reminder
    }

    override fun areContentsTheSame(other: Reminder): Boolean {
        return false
    }

    override fun getChangePayload(oldItem: Reminder, newItem: Reminder): Any? {
        return null
    }

    class Creator : Parcelable.Creator<Reminder> {
        override fun createFromParcel(parcel: Parcel): Reminder {
            return Reminder(
                parcel.readLong(),
                parcel.readString() ?: "",
                ItemReminder.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Reminder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reminder> = Creator()
    }
}
