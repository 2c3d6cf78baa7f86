package app.messages

import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/** The chat's conversations and the id of the open one, shared through [instance]. */
class ConversationStore {
    val conversations = MutableStateFlow<List<DataConversation>>(emptyList())
    val currentConversationIdFlow = MutableStateFlow("")
    val currentConversationId: String get() = currentConversationIdFlow.value
    /** Bumped when a stored conversation changes in place, so the counts below are read again. */
    private val changes = MutableStateFlow(0)
    val unreadCountFlow: Flow<Int> = combine(conversations, changes) { list, _ -> list.sumOf { it.unreadPartsCount } }

    /** The conversation list's paging cursor (the last page's meta.nextAfter); null before the first page. */
    var nextAfter: String? = null

    /** The conversation cache: the store itself (app/checkout/ResourceCollector reads it as cache). */
    val cache: ConversationStore get() = this

    /** Records the id of the open conversation. */
    fun setCurrentConversationId(conversationId: String) {
        currentConversationIdFlow.value = conversationId
    }

    fun getConversation(id: String?): DataConversation? = conversations.value.firstOrNull { it.id == id }

    /** Puts the conversation in place of the one with this id, or adds it. */
    fun saveConversation(id: String, conversation: DataConversation) {
        val list = conversations.value.toMutableList()
        val index = list.indexOfFirst { it.id == id }
        if (index >= 0) list[index] = conversation else list.add(conversation)
        conversations.value = list
    }

    /** After the server took the read mark: the stored conversation with this id has no unread parts left. */
    fun onConversationRead(conversationId: String) {
        val conversation = getConversation(conversationId) ?: return
        conversation.isRead = true
        conversation.unreadPartsCount = 0
        changes.value++
    }

    /** Publishes this list as the stored conversations. */
    fun update(list: List<DataConversation>) {
        conversations.value = list
    }

    fun reset() {
        conversations.value = emptyList()
        currentConversationIdFlow.value = ""
    }

    companion object {
        @JvmField
        @Volatile
        var instance: ConversationStore? = null

        /** Saves the conversation in the shared store under its id; null saves nothing. */
        @JvmStatic
        fun save(conversation: DataConversation?) {
            if (conversation?.id == null) return
            shared().saveConversation(conversation.id, conversation)
        }

        /** The shared store, created on first use. */
        @JvmStatic
        fun shared(): ConversationStore = instance ?: synchronized(ConversationStore::class.java) {
            instance ?: ConversationStore().also { instance = it }
        }
    }
}
