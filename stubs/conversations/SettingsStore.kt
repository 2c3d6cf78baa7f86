package conversations

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stand-in for the Carrot quest support chat SDK's settings store (see app/lifecycle/AppContainer.kt):
 * the chat settings its connect answer brings. The stand-in SDK connects nowhere, so there are none
 * and the chat falls back on its cached values.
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
