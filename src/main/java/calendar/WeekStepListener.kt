/*
 * Moves a CalendarView's shown week back seven days when direction is 0, and forward seven days
 * for any other value.
 */
package calendar

import android.view.View

import com.cyroren.pz.ui.widget.calendar.CalendarView

class WeekStepListener(private val calendar: CalendarView, private val direction: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (direction) {
            0 -> {
                val newDate = calendar.startWeekDate.minusDays(7)
                // The flag passed is true only when the new start is outside the current week.
                calendar.setWeekStart(newDate, !calendar.isInCurrentWeek(newDate))
            }
            else -> {
                val newDate = calendar.startWeekDate.plusDays(7)
                calendar.setWeekStart(newDate, !calendar.isInCurrentWeek(newDate))
            }
        }
    }
}
