package states

import io.jaldafen.android.lib.network.responses.conversation.DataConversation

/** States of the chat's conversation list (app.conversation.DataViewModel.state). */
sealed class ConversationListState

/** The list is loading. */
object Loading : ConversationListState()

/** Loaded, with no conversation to show. */
object LoadedEmpty : ConversationListState()

/** Loaded: the conversations shown and the ids the user selected. */
data class Loaded(val conversations: List<DataConversation>, val selectedIds: Set<String>) : ConversationListState()
