/*
 * Fills in the schedule part of the reminder form for a DaysPeriod. Each case sets the label and
 * shows only the views that period needs: nothing extra for EVERY_DAY, the weekday check boxes for
 * SOME_DAYS, and groupB with the interval input for PERIOD. Values are read from
 * fragment.reminder, so it must be available before this is called.
 */
package app.reminder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.cyroren.pz.R
import app.binding2.FormScrollBinding
import com.cyroren.pz.valueobject.ItemReminder.DaysPeriod

object ReminderPeriodViews {

    /**
     * The when is the function's result, so it must cover every DaysPeriod value, and a new value
     * needs its own branch here.
     */
    fun bindDaysPeriod(fragment: ReminderEditFragment,reminderPeriodDays: DaysPeriod, binding: FormScrollBinding)=binding.run{
        when (reminderPeriodDays) {
            DaysPeriod.EVERY_DAY -> {
                radioLabel.setText(R.string.text_every_day)
                groupB.isGone = true
                extraLayout.isGone = true
            }
            DaysPeriod.SOME_DAYS -> {
                radioLabel.setText(R.string.text_some_day)
                groupB.isGone = true
                extraLayout.isVisible = true

                // One check box per weekday, unchecked when no days are selected yet
                defaultCheck.isChecked = fragment.reminder.selectedDays?.monday?:false
                syncCheck.isChecked = fragment.reminder.selectedDays?.tuesday?:false
                autoCheck.isChecked = fragment.reminder.selectedDays?.wednesday?:false
                lockedCheck.isChecked = fragment.reminder.selectedDays?.thursday?:false
                rangeCheck.isChecked = fragment.reminder.selectedDays?.friday?:false
                archiveCheck.isChecked = fragment.reminder.selectedDays?.saturday?:false
                pinnedCheck.isChecked = fragment.reminder.selectedDays?.sunday?:false
            }
            DaysPeriod.PERIOD -> {
                radioLabel.setText(R.string.text_interval_in_days)
                groupB.isGone = false
                extraLayout.isGone = true

                // With no stored interval, both the input and the footer fall back to 1 day.
                val days = fragment.reminder.repeatAfterDays ?: 1
                descriptionInput.setText(days.toString())
                footerText.run {
                    // Here days only chooses the plural form, because no format arguments are
                    // passed.
                    setText(context.resources.getQuantityString(R.plurals.format_repeat_after_days_short, days))
                }
            }
        }
    }
}
