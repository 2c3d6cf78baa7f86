/*
 * Stand-ins for the clickstream analytics SDK's app-state pieces (see app/settings/SettingsManager.kt):
 * whether the app is in the foreground, and the observer its session tracker registers with. The
 * stand-in observer watches nothing, so its listeners are not called.
 */
package app.state

import android.content.Context

enum class AppState {
    FOREGROUND,
    BACKGROUND,
}

class AppStateObserver(val context: Context) {
    /** Told of each change of the app's state; callers add to it holding the observer's lock. */
    val listeners: MutableList<(AppState) -> Unit> = ArrayList()
}
