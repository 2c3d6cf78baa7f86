package app.data2

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class PreferencesRepository(context: Context) {

    companion object {
        var instance: PreferencesRepository? = null
    }

    /**
     * The preferences are built on first access, not in the constructor.
     */
    @Suppress("UNCHECKED_CAST")
    val prefs: SharedPreferences by lazy(PreferencesFactory2(context, 0) as () -> SharedPreferences)

    fun setCarrotAuth(value: Boolean) {
        // edit applies asynchronously by default, so the write may not be on disk yet.
        prefs.edit { putBoolean("prefs_carrot_auth", value) }
    }
}

/** The name the view models, the graph and SessionRepository give this repository. */
typealias AuthPreferences = PreferencesRepository
