package dialogview

import android.os.Bundle
import app.chat.ChatFragment

/**
 * The chat SDK's conversation screen, which the container's dialog page (app.async.DialogScreen)
 * shows for a conversation: the SDK's chat screen (app.chat.ChatFragment) opened on that
 * conversation ("conversation_id", as the container passes it). Its presenter's start of a
 * conversation reports to it: a failed start shows the chat's error, a started one ends the
 * loading and shows the conversation's messages.
 */
open class ConversationFragment : ChatFragment() {

    fun showConversation() {
        hideLoading()
    }

    companion object {
        @JvmStatic
        fun newInstance(conversationId: String?): ConversationFragment = ConversationFragment().apply {
            arguments = Bundle().apply { putString(ChatFragment.ARG_CONVERSATION_ID, conversationId) }
        }
    }
}
