/*
 * Turns a checked radio button in the days-period dialog into a DaysPeriod event and then
 * dismisses the dialog. The id chooses the value: 0 gives EVERY_DAY, 1 gives SOME_DAYS, and any
 * other id gives PERIOD.
 */
package app.reminder

import android.widget.CompoundButton
import com.cyroren.pz.valueobject.ItemReminder.DaysPeriod

class DaysPeriodCheckListener(
    private val dialog: DaysPeriodDialog,
    private val id: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (id) {
            0 -> {
                // Unchecking a button also calls this listener, and this test keeps an uncheck
                // from emitting or dismissing.
                if (isChecked) {
                    dialog.events.tryEmit(DaysPeriod.EVERY_DAY)
                    dialog.dismiss()
                }
            }

            1 -> {
                if (isChecked) {
                    dialog.events.tryEmit(DaysPeriod.SOME_DAYS)
                    dialog.dismiss()
                }
            }
            else -> {
                if (isChecked) {
                    dialog.events.tryEmit(DaysPeriod.PERIOD)
                    dialog.dismiss()
                }
            }
        }
    }

}
