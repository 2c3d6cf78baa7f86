/*
 * Sends one reminder to the server: caseIndex 0 deletes it by id, and any other value saves it.
 * The save path first converts the reminder's times to UTC with setTimesToUTC and builds the
 * request from that result. Optional fields are added only when they carry a value.
 */
package app.data2

import app.chat.util.MessagingUtils
import com.cyroren.pz.valueobject.ItemReminder

class ReminderRequest(
    reminder: ItemReminder,
    repository: ReminderRepository,
    caseIndex: Int
) : MessagingUtils() {

    val caseIndex = caseIndex
    val reminder = reminder
    val repository = repository

    override suspend fun produce(): Any {
        when (caseIndex) {
            0 -> {
                val params = HashMap<String, Any?>()
                val id = reminder.id
                params.put("id", id)
                repository.apiService.removeReminder(params)
                return Unit
            }

            else -> {
                val r = reminder.setTimesToUTC()
                val params = HashMap<String, Any?>()
                // An id of -1 is left out of the request, as is an itemId that is null or -1.
                if (r.id != -1L) params.put("id", r.id)
                if (r.itemId != null && r.itemId != -1L) params.put("item_id", r.itemId)
                // name and start_date are always sent, even when null; every field below is
                // skipped when null.
                params.put("name", r.name)
                if (r.brand != null) params.put("brand", r.brand)
                params.put("start_date", r.startDate)
                if (r.endDate != null) params.put("end_date", r.endDate)
                if (r.repeatAfterDays != null) params.put("repeat_after_days", r.repeatAfterDays)
                if (r.selectedDays != null) params.put("selected_days", r.selectedDays)
                if (r.times != null) params.put("times", r.times)
                if (r.period != null) params.put("period", r.period)
                if (r.eatingConditionsKey != null) params.put("eating_conditions_key", r.eatingConditionsKey)
                if (r.additionalInfo != null) params.put("additional_info", r.additionalInfo)
                repository.apiService.saveReminder(params)
                return Unit
            }
        }
    }
}
