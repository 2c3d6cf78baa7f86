package app.lifecycle

/**
 * The app's theme setting: a fixed light or dark theme, or one that follows the device or the web
 * settings.
 */
enum class ThemeMode {
    LIGHT,
    DARK,
    FROM_DEVICE,
    FROM_WEB
}
