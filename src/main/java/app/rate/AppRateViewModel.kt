package app.rate

import androidx.lifecycle.ViewModel
import app.data2.PreferencesRepository

internal class AppRateViewModel(private val preferencesRepository: PreferencesRepository) : ViewModel() {

    // Ratings above 3 add two points to the stored total, lower ones add one.
    fun saveRating(mFloat: Int) {
        var point: Int = preferencesRepository.prefs.getInt("prefs_rate", 0)
        // Values outside 1..5, including 0, leave the total unchanged; e.g. total 4 with rating 5
        // stores 6.
        if (mFloat in 1..5) {
            preferencesRepository.prefs
                    .edit()
                    .putInt("prefs_rate", point + if(mFloat > 3) 2 else 1)
                    .apply()
        }
    }

}
