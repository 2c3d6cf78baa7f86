package io.jaldafen.android.data.network.wss_responses.conversation

import chat.UserData

/**
 * Stand-in for the Carrot quest support chat SDK's realtime new-conversation message (see
 * app/lifecycle/AppContainer.kt). The chat server can't be had, so no message is of any kind and
 * the handlers do nothing.
 */
open class ConversationRtsModel {
    open fun isChat(): Boolean = false

    open fun isPopupSdk(): Boolean = false

    open fun isBot(): Boolean = false

    open suspend fun onNewChatConversation(userData: UserData) {
    }

    open suspend fun onNewPopup() {
    }

    open suspend fun onAnswerBot() {
    }
}
