package app.ui

/**
 * The store the app was installed from. The order is that of the callers' switch tables.
 */
enum class AppStore {
    GOOGLE_PLAY,
    APP_GALLERY,
    RU_STORE
}
