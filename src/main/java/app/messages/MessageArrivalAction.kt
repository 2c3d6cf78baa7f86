/*
 * After waiting delayMs, checks whether the message's id is among the ids a blocking database
 * query returns. If it is, the message is dropped from the store and the saved messages, and its
 * conversation is fetched. That conversation is removed from the cached list when this message was
 * its only part.
 */
package app.messages

import androidx.room.util.performBlocking
import app.audio.AppUtils
import app.conversations.ConversationFetcher
import app.database.DatabaseQuery
import app.lifecycle.AppContainer
import app.lifecycle.database
import app.inject.provider.ConversationEntity
import io.jaldafen.android.data.db.CarrotSdkDB
import io.jaldafen.android.data.db.CarrotSdkDB_Impl
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.messages.MessageData
import kotlinx.coroutines.delay

class MessageArrivalAction(
    private val manager: MessageStore,
    private val message: MessageData
) {
    suspend fun arrive(delayMs: Long) {
        delay(delayMs)
        val db: CarrotSdkDB = AppContainer.instance.database()
        val savedIds = (performBlocking(db.expirationMessageDao.db as CarrotSdkDB_Impl, true, false, DatabaseQuery(9)) as List<ConversationEntity>)
            .map { it.id }
        // A message whose id is not in the query result leaves everything unchanged.
        if (savedIds.contains(message.id)) {
            val currentConvId = AppUtils.getInstance().currentConversationId
            // Copies belonging to the currently open conversation stay in the store. Only other
            // conversations lose the message here.
            if (message.conversation != currentConvId) manager.removeMessageById(message.id)
            MessageStore.removeSavedMessage(message.id)
            val conversation: DataConversation? = ConversationFetcher.fetchConversation(message.conversation)
            if (conversation?.id != null && conversation.partsCount == 1 && conversation.partLast?.id == message.id) {
                // The conversation only held this message, so drop it from the cached list
                val store = AppUtils.getInstance()
                val id = conversation.id
                // Lookup and filtering run under one lock, so other code synchronized on this list
                // cannot change it in between. The identity check (!==) removes only the exact
                // entry found.
                synchronized(store.conversations) {
                    val found = store.conversations.value.firstOrNull { it.id != null && it.id == id }
                    if (store.conversations.value.contains(found)) store.update(store.conversations.value.filter { it !== found })
                }
            }
        }
    }
}
