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

    /** The phone the auth screen was given, kept for the code it asks for next. */
    fun setPhone(phone: String) {
        prefs.edit { putString("prefs_phone", phone) }
    }

    /** The stored confirmation session; null clears it before a new code is asked for. */
    fun setConfirmationSession(session: String?) {
        prefs.edit { putString("prefs_confirmation_session", session) }
    }
}

/** The name the view models, the graph and SessionRepository give this repository. */
typealias AuthPreferences = PreferencesRepository
