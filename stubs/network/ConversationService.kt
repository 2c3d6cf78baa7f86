package network

import io.jaldafen.android.lib.models.User

/** Stand-in for the Carrot quest support chat SDK's user storage (see app/lifecycle/AppContainer.kt). */
interface SdkUserStore {
    fun getUser(): User

    fun saveUser(user: User)
}

/** Stand-in for the Carrot quest support chat SDK's component graph: what it hands out. */
interface SdkServiceComponent {
    fun userStore(): SdkUserStore
}

/**
 * Stand-in for the Carrot quest support chat SDK's conversation service holder: the stand-in SDK
 * builds no component, so [component] stays null until something sets it.
 */
object ConversationService {
    @Volatile
    var component: SdkServiceComponent? = null
}
