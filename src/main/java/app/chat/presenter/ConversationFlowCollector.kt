/*
 * Collects values from a conversations flow for a chat presenter, and variant chooses the
 * handling. Variant 0 treats each emission only as a trigger to fetch the session's current
 * conversation and save it to the store. Other variants search the emitted list for that
 * conversation, log the lookup and hand a match to the presenter.
 */
package app.chat.presenter

import app.conversations.ConversationFetcher
import app.messages.ConversationStore
import app.di2.AppLogger
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class ConversationFlowCollector(val owner: ChatPresenter, val variant: Int) : FlowCollector<Any?> {

    /**
     * Cancellation is rethrown so the collecting coroutine stops; any other failure of the fetch
     * or the save is logged and collection goes on.
     */
    suspend fun fetchAndStoreConversation(conversations: List<*>) {
        try {
            val currentId = owner.session.conversationId
            val fetched = ConversationFetcher.fetchConversation(currentId)
            ConversationStore.save(fetched)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            AppLogger.error("DialogPresenter", "${t}", t)
        }
    }

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val list = value as List<*>
                fetchAndStoreConversation(list)
            }

            else -> {
                val list = value as List<*>
                val targetId = owner.session.conversationId
                // Every element must be a DataConversation or the cast throws; only the first
                // element with the session's id is used, and no match leaves the view unchanged.
                val match = list.firstOrNull { (it as DataConversation).getId() == targetId } as DataConversation?
                AppLogger.debug(
                    "CQ_BotInput",
                    "conversationsFlow emit: size=${list.size} curId=$targetId found=${match != null} lastPartType=${match?.getPartLast()?.getType()}"
                )
                if (match != null) {
                    owner.showConversation(match)
                }
            }
        }
    }
}
