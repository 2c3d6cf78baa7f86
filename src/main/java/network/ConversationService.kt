package network

import app.session5.UserSession

/**
 * The support chat SDK's component graph as its realtime client reads it (app/injection/ResumableTask):
 * it hands out the SDK's user storage, the tree's UserSession that the container's setup builds.
 */
class SdkServiceComponent(private val userStore: UserSession) {
    fun userStore(): UserSession = userStore
}

/**
 * The support chat SDK's component holder: the container's setup (app.lifecycle.AppContainer) puts
 * the component here; null before setup.
 */
object ConversationService {
    @Volatile
    var component: SdkServiceComponent? = null
}
