package app.data2

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.audio.AppUtils

class PreferencesRepository(context: Context) {

    companion object {
        var instance: PreferencesRepository? = null
    }

    /**
     * The preferences are built on first access, not in the constructor.
     */
    private val prefs: SharedPreferences by AppUtils.newSafeLazy(PreferencesFactory2(context, 0))

    fun setCarrotAuth(value: Boolean) {
        // edit applies asynchronously by default, so the write may not be on disk yet.
        prefs.edit { putBoolean("prefs_carrot_auth", value) }
    }
}
