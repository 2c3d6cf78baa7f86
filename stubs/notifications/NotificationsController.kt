package notifications

import io.jaldafen.android.lib.network.responses.conversation.DataConversation

/**
 * Stand-in for the Carrot quest support chat SDK's notification controller (it notifies the user of
 * conversation updates; ResumableTask case 17). The stand-in SDK gets no updates and shows nothing.
 */
class NotificationsController {
    fun onConversationUpdate(conversation: DataConversation) {
    }
}
