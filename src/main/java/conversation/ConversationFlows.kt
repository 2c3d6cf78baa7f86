package conversation

import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The support chat SDK's stream of conversation updates: each conversation its realtime socket
 * reports changed is emitted to the collectors (the notification controller).
 */
object ConversationFlows {
    private val flow = MutableSharedFlow<DataConversation>(extraBufferCapacity = 16)

    fun updates(): Flow<DataConversation> = flow.asSharedFlow()
}
