package app.chatsettings

/**
 * Stand-in for the Carrot quest support chat SDK's chat settings (see app/lifecycle/AppContainer.kt),
 * which its connect answer fills. The stand-in SDK connects nowhere, so no setting is on.
 */
object ChatSettings {
    @JvmStatic
    fun isTypingEnabled(): Boolean = false
}
