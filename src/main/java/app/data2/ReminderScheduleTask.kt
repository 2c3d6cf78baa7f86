/*
 * Performs one reminder API call as a MessagingUtils task. Kind 0 accepts the reminder and returns
 * Unit; any other kind requests its schedule and returns the response list.
 */
package app.data2

import app.chat.util.MessagingUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.HashMap
import java.util.TimeZone

class ReminderScheduleTask(
    val outer: ReminderRepository,
    val reminderId: Long,
    val scheduleTime: Long,
    val kind: Int
) : MessagingUtils() {

    override suspend fun produce(): Any? {
        return when {
            kind != 0 -> {
                val params = HashMap<String, Any?>()
                val city = outer.citiesDao.loadSelection()
                if (city != null) {
                    params["city_id"] = city.id
                }
                params["reminder_id"] = reminderId
                // rawOffset is in milliseconds and ignores daylight saving. At UTC+3 it is
                // 10800000, so 10800 seconds are added to scheduleTime.
                val timezone = TimeZone.getDefault().rawOffset / 1000
                params["schedule_time"] = scheduleTime + timezone
                // Today's local epoch day times 86400 gives the seconds up to that date's midnight
                // in UTC; for example, day 19000 becomes 1641600000.
                val date = CalendarDay.today().date.toEpochDay() * 24 * 60 * 60
                params["dates"] = listOf(date)
                outer.apiService.getReminderSchedule(params).list
            }
            else -> {
                outer.apiService.acceptReminder(reminderId, scheduleTime)
                Unit
            }
        }
    }
}
