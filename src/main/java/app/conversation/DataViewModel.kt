package app.conversation

import androidx.lifecycle.ViewModel
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import kotlinx.coroutines.flow.MutableStateFlow
import states.Loaded
import states.Loading

/**
 * The chat's conversation list (log tag "ListViewModel"): its state, the conversations it shows and
 * the ids the user selected. The loads that fill it run in app/conversation/ListViewModelLoadJob.
 */
class DataViewModel : ViewModel() {

    /** [Loading] until a load ends; then a [states.ConversationListState] or a load error. */
    val state = MutableStateFlow<Any>(Loading)

    /** Set once the first load has been launched. */
    @JvmField
    var loadStarted = false

    var isLoading = false

    val selectedIds: MutableSet<String> = LinkedHashSet()

    /** The conversations of the last loaded state. */
    var items: List<DataConversation> = emptyList()
        private set

    /** The cache's entries as conversations, in the cache's order. */
    fun mapConversations(conversations: List<*>): List<DataConversation> =
        conversations.map { it as DataConversation }

    /** The loaded state of these conversations; they become the items shown. */
    fun toState(conversations: List<DataConversation>): Loaded {
        items = conversations
        return buildState(conversations)
    }

    /** These conversations with the current selection. */
    fun buildState(conversations: List<DataConversation>): Loaded = Loaded(conversations, selectedIds.toSet())
}
