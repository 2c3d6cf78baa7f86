package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The replacement server's dose schedule, computed from a client's kept reminders (the server can't
 * be had). GET `/v1/reminders/schedule` answers, for each of the `dates` it sends (a day's start in
 * epoch seconds), the doses of that day in one section per time of day ("09:00"), each dose with
 * its `schedule_time` (seconds into the day), dosage and reminder. A reminder has a dose on the
 * days from its start to its end that its `selected_days` (or every `repeat_after_days`) give, at
 * each of its `times`, or from its period's start time every `period_hours`.
 * POST `/v1/reminders/take` (`reminder_id`, `schedule_time`) marks that dose taken, and it leaves
 * the schedule; `/v1/reminders/delay` moves it `delay_time` seconds later. Both act on the day of
 * the client's last schedule read, the day its screen shows.
 */
class ReminderSchedule {

    private val shownDay = HashMap<String, Long>()
    private val taken = HashSet<String>()
    private val moved = HashMap<String, Long>()

    fun answer(phone: String, reminders: JsonArray, path: String, params: JsonObject): Pair<Int, JsonObject> {
        if (path == "/v1/reminders/schedule") {
            val list = JsonArray()
            for (date in Regex("\\d+").findAll(params.get("dates")?.toString().orEmpty())) {
                val day = date.value.toLong() / DAY
                shownDay[phone] = day
                list.add(schedule(phone, day, reminders))
            }
            return 200 to JsonObject().apply { add("list", list) }
        }
        val day = shownDay[phone] ?: (System.currentTimeMillis() / 1000 / DAY)
        val id = params.long("reminder_id") ?: return 400 to JsonObject().apply { addProperty("message", "Нет напоминания") }
        val time = params.long("schedule_time") ?: 0L
        if (path == "/v1/reminders/take") taken.add(key(phone, day, id, time))
        else params.long("delay_time")?.takeIf { it > 0 }?.let { moved[key(phone, day, id, time)] = time + it }
        return 200 to JsonObject()
    }

    private fun schedule(phone: String, day: Long, reminders: JsonArray): JsonObject {
        val doses = ArrayList<Pair<Long, JsonObject>>()
        val now = System.currentTimeMillis() / 1000 + TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000
        for (reminder in reminders.map { it.asJsonObject }) {
            if (reminder.get("is_active")?.asBoolean == false || !onDay(reminder, day)) continue
            val id = reminder.long("id") ?: continue
            for ((start, dosage) in times(reminder)) {
                var time = start
                while (moved.containsKey(key(phone, day, id, time))) time = moved.getValue(key(phone, day, id, time))
                if (key(phone, day, id, time) in taken) continue
                doses.add(time to JsonObject().apply {
                    addProperty("schedule_time", time)
                    addProperty("dosage", dosage)
                    add("reminder", reminder)
                    addProperty("is_expired", day * DAY + time < now)
                })
            }
        }
        val format = SimpleDateFormat("HH:mm", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val sections = JsonArray()
        doses.sortedBy { it.first }.groupBy { format.format(it.first * 1000) }.forEach { (title, list) ->
            sections.add(JsonObject().apply {
                addProperty("title", title)
                add("list", JsonArray().apply { list.forEach { add(it.second) } })
            })
        }
        return JsonObject().apply {
            addProperty("date", day * DAY)
            add("sections", sections)
        }
    }

    private fun onDay(reminder: JsonObject, day: Long): Boolean {
        val start = (reminder.long("start_date") ?: 0L) / DAY
        val end = reminder.long("end_date")?.let { it / DAY }
        if (day < start || end != null && day > end) return false
        val every = reminder.long("repeat_after_days")
        if (every != null && every > 0) return (day - start) % every == 0L
        val days = reminder.get("selected_days")?.takeIf { it.isJsonObject }?.asJsonObject ?: return true
        // Day 0 (1 January 1970) was a Thursday.
        val weekday = listOf("thursday", "friday", "saturday", "sunday", "monday", "tuesday", "wednesday")[(day % 7).toInt()]
        return days.get(weekday)?.asBoolean == true
    }

    /** The reminder's dose times (seconds into the day) with their dosage. */
    private fun times(reminder: JsonObject): List<Pair<Long, String>> {
        val times = reminder.get("times")?.takeIf { it.isJsonArray }?.asJsonArray
        if (times != null && times.size() > 0) {
            return times.map { it.asJsonObject }.map { (it.long("time") ?: 0L) to (it.get("dosage")?.asString ?: "") }
        }
        val period = reminder.get("period")?.takeIf { it.isJsonObject }?.asJsonObject ?: return emptyList()
        val hours = period.long("period_hours")?.takeIf { it > 0 } ?: return emptyList()
        val dosage = period.get("dosage")?.asString ?: ""
        return generateSequence(period.long("start_time") ?: 0L) { it + hours * 3600 }.takeWhile { it < DAY }.map { it to dosage }.toList()
    }

    private fun key(phone: String, day: Long, id: Long, time: Long) = "$phone/$day/$id/$time"

    private companion object {
        const val DAY = 24 * 60 * 60L
    }
}
