package app.chat.lambdas

import app.chat.presenter.ChatPresenter
import io.jaldafen.android.lib.network.responses.conversation.DataConversation

/**
 * The chat presenter's conversation tests, one per [kind]. Kind 16 is the routing-bot lookup of
 * ChatPresenterJob: with a routing bot found and no conversation open yet, it matches the
 * conversation that bot answers in (its last admin or last sender is the bot).
 */
class ConversationPredicate(private val presenter: ChatPresenter, private val kind: Int) : (DataConversation) -> Boolean {

    override fun invoke(conversation: DataConversation): Boolean = when (kind) {
        16 -> {
            val botId = presenter.conversationState.botId
            botId != null && (conversation.lastAdmin?.id == botId || conversation.lastSender?.id == botId)
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
