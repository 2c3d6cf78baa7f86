package conversation

import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Stand-in for the Carrot quest support chat SDK's stream of conversation updates (its realtime
 * socket, see app/lifecycle/AppContainer.kt). The stand-in SDK opens no socket, so no update comes.
 */
object ConversationFlows {
    fun updates(): Flow<DataConversation> = emptyFlow()
}
