package dialogview

import androidx.fragment.app.Fragment

/**
 * Stand-in for the Carrot quest support chat SDK's conversation screen (not served here; see
 * app/lifecycle/AppContainer.kt). The stand-in SDK opens no chat, so the screen shows nothing and
 * its error and conversation states change nothing.
 */
open class ConversationFragment : Fragment() {
    fun showError() {
    }

    fun showConversation() {
    }

    companion object {
        @JvmStatic
        fun newInstance(conversationId: String?): ConversationFragment = ConversationFragment()
    }
}
