package app.data2

import app.chat.util.MessagingUtils
import com.cyroren.pz.valueobject.ItemReminder

class ReminderRequest(
    reminder: ItemReminder,
    repository: CityRepository2,
    caseIndex: Int
) : MessagingUtils() {

    val caseIndex = caseIndex
    val reminder = reminder
    val repository = repository

    override suspend fun produce(): Any {
        // caseIndex 0 deletes the reminder by id; any other value creates or updates it.
        when (caseIndex) {
            0 -> {
                val params = HashMap<String, Any?>()
                val id = reminder.getId()
                params.put("id", id)
                repository.apiService.removeReminder(params)
                return Unit
            }

            else -> {
                // The payload is built from the value setTimesToUTC returns, so every time sent is
                // in UTC.
                val r = reminder.setTimesToUTC()
                val params = HashMap<String, Any?>()
                // An id of -1 is left out of the request, as is an item id that is null or -1.
                if (r.getId() != -1L) params.put("id", r.getId())
                if (r.getItemId() != null && r.getItemId() != -1L) params.put("item_id", r.getItemId())
                // name and start_date are always put in the map, even when null; the other
                // optional fields are skipped when null.
                params.put("name", r.getName())
                if (r.getBrand() != null) params.put("brand", r.getBrand())
                params.put("start_date", r.getStartDate())
                if (r.getEndDate() != null) params.put("end_date", r.getEndDate())
                if (r.getRepeatAfterDays() != null) params.put("repeat_after_days", r.getRepeatAfterDays())
                if (r.getSelectedDays() != null) params.put("selected_days", r.getSelectedDays())
                if (r.getTimes() != null) params.put("times", r.getTimes())
                if (r.getPeriod() != null) params.put("period", r.getPeriod())
                if (r.getEatingConditionsKey() != null) params.put("eating_conditions_key", r.getEatingConditionsKey())
                if (r.getAdditionalInfo() != null) params.put("additional_info", r.getAdditionalInfo())
                repository.apiService.saveReminder(params)
                return Unit
            }
        }
    }
}
