package notifications

import io.jaldafen.android.lib.network.responses.conversation.DataConversation

/**
 * The chat SDK's notification controller: it follows the conversation updates the SDK's socket
 * delivers (ResumableTask case 17 collects conversation.ConversationFlows into it through
 * address.ValueCollector kind 13). No file starts that collection or shows what an update
 * changes, and the chat messages' notifications are posted by app.ui2.PushNotifier, so an update
 * changes nothing here.
 */
class NotificationsController {
    fun onConversationUpdate(conversation: DataConversation) {
    }
}
