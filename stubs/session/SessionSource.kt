package session

/** Stand-in for the Carrot quest support chat SDK's user session (see app/lifecycle/AppContainer.kt). */
class SdkSession(val id: String)

/**
 * Stand-in for the Carrot quest support chat SDK's current-session source: the stand-in SDK signs
 * no user in, so there is no current session.
 */
object SessionSource {
    fun current(): SdkSession? = null
}
