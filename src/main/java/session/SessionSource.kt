package session

import events.EventBusHolder

/** The chat SDK's user session: the chat user's id, under which the chat server keeps the user. */
class SdkSession(val id: String)

/**
 * The chat SDK's current-session source (ResumableTask case 16 starts a conversation with a file
 * for it): the session of the chat user the SDK has published (events.EventBusHolder); none while
 * no user state, or one with an empty id, is published.
 */
object SessionSource {
    fun current(): SdkSession? = EventBusHolder.currentId()?.takeIf { it.isNotEmpty() }?.let { SdkSession(it) }
}
