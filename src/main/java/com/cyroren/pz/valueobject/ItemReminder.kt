/*
 * ItemReminder holds one reminder for an item: its dates, repeat rule, intake times or period,
 * eating condition and notes, read from JSON through the Gson field names. It is passed between
 * Android components as a Parcelable and compared by list diffing through DiffableItem. The
 * display helpers turn the schedule fields into short text lines using the device locale and app
 * resources. writeToParcel and CREATOR must list the fields in the same order, with the same 0/1
 * flag before each nullable value. setTimesToUTC is meant to run before the reminder leaves the
 * device, because it changes the stored times.
 */
package com.cyroren.pz.valueobject

import app.section.DiffableItem
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.cyroren.pz.R
import com.cyroren.pz.api.base.Fetchable
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.time.LocalDate

@JsonListElement(name = "list")
data class ItemReminder(
    @SerializedName("id")
    val id: Long,
    @SerializedName("item_id")
    val itemId: Long?,
    @SerializedName("name")
    val name: String,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("start_date")
    val startDate: Long,
    @SerializedName("end_date")
    val endDate: Long?,
    @SerializedName("repeat_after_days")
    val repeatAfterDays: Int?,
    @SerializedName("selected_days")
    val selectedDays: ReminderDays?,
    @SerializedName("times")
    var times: List<ReminderTimes>?,
    @SerializedName("period")
    val period: ReminderPeriod?,
    @SerializedName("eating_conditions_key")
    val eatingConditionsKey: String?,
    @SerializedName("additional_info")
    val additionalInfo: String?,
    @SerializedName("is_active")
    val isActive: Boolean?
) :
    Parcelable, DiffableItem<ItemReminder>, Fetchable {
    /**
     * Diffing matches rows by id alone, so the same reminder with edited fields still counts as
     * the same row.
     */
    override fun areItemsTheSame(other: ItemReminder): Boolean {
        return this.id == other.id
    }

    /**
     * Always false, so any row whose id matches is redrawn on every list update.
     */
    override fun areContentsTheSame(other: ItemReminder): Boolean {
        return false
    }

    /**
     * No partial payload is offered, so a changed row is rebound in full.
     */
    override fun getChangePayload(oldItem: ItemReminder, newItem: ItemReminder): Any? {
        return null
    }

    /**
     * Starts as null, and the private setter stops callers outside the class from assigning it.
     */
    override var version: Long? = null
        private set
    /**
     * A repeat interval takes priority over the weekdays. A null selectedDays falls through to
     * EVERY_DAY, as does a full week. Only a partial week gives SOME_DAYS.
     */
    val scheduleDays: DaysPeriod
        get() = when {
            repeatAfterDays != null -> DaysPeriod.PERIOD
            selectedDays?.isAllWeek() == true -> DaysPeriod.EVERY_DAY
            else -> if (selectedDays?.isAllWeek() == false) DaysPeriod.SOME_DAYS else DaysPeriod.EVERY_DAY
        }

    /**
     * This overload is separate from the data-class equals(Any?), and it ignores isActive.
     */
    fun equals(other: ItemReminder): Boolean {
        if (id != other.id || itemId != other.itemId || name != other.name || brand != other.brand || imageUrl != other.imageUrl) return false
        // Dates are compared as day strings in the default locale and time zone, so two timestamps
        // on the same local calendar day count as equal.
        val startCompare = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(startDate * 1000)
        val startFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(other.startDate * 1000)
        if (startCompare != startFormat) return false
        // A null end date is formatted as epoch 0, so null matches another null, and also an end
        // date of 0.
        val endCompare = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format((endDate ?: 0L) * 1000)
        val endFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format((other.endDate ?: 0L) * 1000)
        // For the nullable collections, the check is skipped when this side is null, because null
        // == false evaluates to false.
        if (endCompare != endFormat || repeatAfterDays != other.repeatAfterDays || selectedDays?.equals(other.selectedDays) == false || times?.equals(
                other.times
            ) == false || period?.equals(other.period) == false || eatingConditionsKey != other.eatingConditionsKey || additionalInfo != other.additionalInfo
        ) return false
        return true
    }

    /**
     * Returns an empty string when there is no period and the times list is null or empty.
     */
    fun getScheduleTime(context: Context): String {
        val sb = SpannableStringBuilder()
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Times are stored as seconds-of-day offsets, so they are formatted in UTC to avoid a
        // second shift by the device zone.
        timeFormat.timeZone = TimeZone.getTimeZone("UTC")
        // A period is used in place of the times list. periodHours both chooses the plural form
        // and fills the first format argument.
        if (period != null) {
            sb.append(
                context.resources.getQuantityString(
                    R.plurals.format_schedule_time,
                    period.periodHours,
                    period.periodHours,
                    timeFormat.format(period.startTime * 1000),
                    period.dosage
                )
            )
        } else if (!times.isNullOrEmpty()) {
            // When every entry has the same dosage, it is shown once, e.g. "08:00, 20:00 | 1".
            // Otherwise each time carries its own dosage: "08:00 - 1 | 20:00 - 2".
            if (times?.map { it.dosage }?.distinct()?.size == 1) {
                sb.append(times?.joinToString(", ") { timeFormat.format(it.time * 1000) })
                sb.append(" | ")
                sb.append(times?.get(0)?.dosage)
            } else {
                sb.append(times?.joinToString(" | ") { timeFormat.format(it.time * 1000) + " - " + it.dosage })
            }
        }
        return sb.toString()
    }

    /**
     * Gives a date range when an end date is set, or the regular-intake label with a start date
     * otherwise. A repeat interval or the selected weekdays are then added after " | ".
     */
    fun getScheduleDaysWithStartDate(context: Context): CharSequence {
        val sb = SpannableStringBuilder()
        val dateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        val startDateString = dateFormat.format(startDate * 1000)
        if (endDate != null) {
            sb.append(startDateString)
            sb.append(" - ")
            sb.append(dateFormat.format(endDate * 1000))
        } else {
            sb.append(context.getString(R.string.text_regular_intake))
            sb.append(" ")
            // The preposition form changes only for day 2. A date such as "21 …" does not start
            // with "2 ", so it keeps the plain form.
            if (startDateString.startsWith("2 ")) sb.append("cо ") else sb.append("c ")
            sb.append(startDateString)
        }
        if (repeatAfterDays != null) {
            sb.append(" | ")
            sb.append(
                context.resources.getQuantityString(
                    R.plurals.format_repeat_after_days,
                    repeatAfterDays,
                    repeatAfterDays
                )
            )
        } else if (selectedDays?.hasSomeDay() == true) {
            sb.append(" | ")
            sb.append(selectedDays.getStringDays(context, ", "))
        }
        return sb.toString()
    }

    /**
     * Any key other than before/after/during, including null, gives the "does not matter" text.
     */
    fun getEatingConditionsAndAdditionalInfo(context: Context): String {
        val sb = SpannableStringBuilder()
        when (eatingConditionsKey) {
            "before" -> sb.append(context.getString(R.string.before))
            "after" -> sb.append(context.getString(R.string.after))
            "during" -> sb.append(context.getString(R.string.during))
            else -> sb.append(context.getString(R.string.does_not_matter))
        }
        if (!additionalInfo.isNullOrEmpty()) {
            // The condition branch always appends a resource string, so the separator appears
            // unless that string is empty.
            if (sb.isNotEmpty()) sb.append(" | ")
            sb.append(additionalInfo)
        }
        return sb.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable field is written as a 0/1 flag, followed by the value only when the flag
        // is 1. Strings go straight through writeString, which stores null itself.
        parcel.writeLong(id)
        if (itemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(itemId)
        }
        parcel.writeString(name)
        parcel.writeString(brand)
        parcel.writeString(imageUrl)
        parcel.writeLong(startDate)
        if (endDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endDate)
        }
        if (repeatAfterDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(repeatAfterDays)
        }
        if (selectedDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedDays.writeToParcel(parcel, flags)
        }
        // A local copy of the var lets the compiler treat it as non-null inside the else branch.
        val times = times
        if (times == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count comes before the elements, so the reader knows how many
            // ReminderTimes to rebuild.
            parcel.writeInt(times.size)
            for (reminderTimes in times) {
                reminderTimes.writeToParcel(parcel, flags)
            }
        }
        if (period == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            period.writeToParcel(parcel, flags)
        }
        parcel.writeString(eatingConditionsKey)
        parcel.writeString(additionalInfo)
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int after its presence flag, so true, false and null
            // stay distinct.
            parcel.writeInt(if (isActive) 1 else 0)
        }
    }

    // Shifts the times in place by the default zone's raw offset and keeps the same list
    fun setTimesToUTC(): ItemReminder {
        // rawOffset is in milliseconds and the times are in seconds, hence the /1000. A zone at
        // UTC+3 subtracts 10800. rawOffset leaves out daylight-saving time, and calling the method
        // twice shifts the times twice.
        val timesUTC = times?.onEach { it.time -= TimeZone.getDefault().rawOffset / 1000 }
        // The period, unlike the times, is rebuilt as a new object, so the original period is left
        // unchanged.
        val periodUTC = if (period == null) null else ReminderPeriod(
            period.startTime - TimeZone.getDefault().rawOffset / 1000,
            period.periodHours, period.dosage
        )
        return copy(times = timesUTC, period = periodUTC)
    }


    /**
     * Parcelled by constant name, so reordering the constants does not break values that were
     * already written.
     */
    enum class DaysPeriod : Parcelable {
        EVERY_DAY, SOME_DAYS, PERIOD;

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<DaysPeriod> {
            /**
             * valueOf throws if the string does not match a constant, and !! throws if it is null.
             */
            override fun createFromParcel(parcel: Parcel): DaysPeriod = DaysPeriod.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<DaysPeriod?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Uses id -1 with empty text fields. toEpochDay × 86400 gives the start of today's local
         * date, as seconds since epoch at UTC midnight.
         */
        fun new(): ItemReminder = ItemReminder(
            -1,
            null,
            "",
            "",
            "",
            LocalDate.now().toEpochDay() *
                    24 * 60 * 60, null, null, null, null, null, null, null, null
        )

        /**
         * Uses the item's imageUrl, or the first of its images when that is null. The start date
         * is computed the same way as in new().
         */
        fun fromItem(item: Item): ItemReminder {
            return ItemReminder(
                -1,
                item.id,
                item.name,
                item.brandName,
                item.imageUrl ?: item.images?.firstOrNull(),
                LocalDate.now().toEpochDay() * 24 * 60 * 60,
                null, null, null, null, null, null, null, null
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemReminder> {
            // Reads in exactly the order writeToParcel writes. Each flag read decides whether the
            // next value is present.
            override fun createFromParcel(parcel: Parcel): ItemReminder {
                return ItemReminder(
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else ReminderDays.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else {
                        // The list is presized to the written count, and that many elements are
                        // read from the parcel in sequence.
                        val size = parcel.readInt()
                        val list = ArrayList<ReminderTimes>(size)
                        for (i in 0 until size) {
                            list.add(ReminderTimes.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else ReminderPeriod.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ItemReminder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
