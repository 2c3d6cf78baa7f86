package ui

import android.content.Context
import android.content.res.Configuration
import app.lifecycle.AppContainer
import app.lifecycle.ThemeMode

/**
 * The chat SDK's theme helper: the chat's theme is the one set on the container (light while none is
 * set); "from device" reads the device's night mode.
 */
object ThemeUtils {
    @JvmStatic
    fun getThemeMode(context: Context): ThemeMode = when (val theme = AppContainer.theme ?: ThemeMode.LIGHT) {
        ThemeMode.FROM_DEVICE ->
            if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                ThemeMode.DARK
            } else {
                ThemeMode.LIGHT
            }
        else -> theme
    }
}
