package conversations

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The support chat SDK's settings store: the chat settings that shape the container's header, kept
 * and emitted as they are put in settingsFlow; null until then, and the header then falls back on
 * its cached values.
 */
class SettingsStore private constructor() {
    val settingsFlow = MutableStateFlow<Settings?>(null)

    val settings: Settings?
        get() = settingsFlow.value

    /** The chat's look as the server sets it: app colour (as set and as first set) and background pattern. */
    class Settings(val appColor: String?, val originalAppColor: String?, val messengerPattern: String?)

    companion object {
        private val store = SettingsStore()

        @JvmStatic
        fun getInstance(): SettingsStore = store
    }
}
