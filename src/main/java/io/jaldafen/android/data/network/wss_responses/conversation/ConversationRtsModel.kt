package io.jaldafen.android.data.network.wss_responses.conversation

import chat.UserData

/**
 * The support chat SDK's realtime new-conversation message, as app.injection.ResumableTask case 7
 * handles it: a chat, a pop-up or a bot answer, each with its handler. No file of the tree shows its
 * wire form, its kinds or what its handlers do, so the base model is of no kind and its handlers do
 * nothing; the kinds override them.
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
