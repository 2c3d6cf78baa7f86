package viewmodel

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import app.data2.PreferencesRepository
import java.util.Date

/**
 * The rating request screen's model: it keeps in the app's preferences the date from which the
 * request may be shown again.
 */
class RequestRateViewModel(val preferencesRepository: PreferencesRepository) : ViewModel() {

    /** Stores the next request date, in milliseconds since the epoch. */
    fun setNextRequestDate(date: Date) {
        preferencesRepository.prefs.edit { putLong("prefs_next_rate_request_date", date.time) }
    }
}
