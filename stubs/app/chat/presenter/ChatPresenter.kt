package app.chat.presenter

import android.content.Context
import java.io.File
import app.chat.ChatFragment
import app.chat.ChatMode
import app.session5.UserSession
import country.CountryEntity
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Stand-in for the Carrot quest support chat SDK's conversation presenter (see
 * app/lifecycle/AppContainer.kt): the state of the open conversation that the tree's presenter jobs
 * (app/chat/presenter, ResponseParser, SuspendWorker...) read and write, and the chat screen it
 * drives. The stand-in SDK opens no chat screen (app.chat.ChatFragment is never shown), so no view is
 * ever attached and the calls that would show or reload something on it do nothing.
 */
class ChatPresenter {

    /** The open conversation as the presenter keeps it (the tree names it session, conversationState, conversation, chatState and dialog). */
    class ConversationState {
        var conversationId: String = ""

        var id: String
            get() = conversationId
            set(value) {
                conversationId = value
            }

        var botId: String? = null

        /** Set when a routing bot was found for the conversation. */
        var routingBotFound = false
            private set

        var botAvailable = false
            private set

        var needStartRoutingBot = false

        fun setRoutingBotFound(found: Boolean) {
            routingBotFound = found
        }

        fun setBotAvailable(available: Boolean) {
            botAvailable = available
        }
    }

    val session = ConversationState()
    val conversationState get() = session
    val conversation get() = session
    val chatState get() = session
    val dialog get() = session

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    var mode: ChatMode = ChatMode.NORMAL
    var accountHash: String? = null
    var userStorage: UserSession? = null
    var skipReload = false
    var isLoadingMessages = false
    var isSending = false
    var loaded = false
    var botBranchSelected = false
    var historyRequested = false
    var attachmentFlag = false

    /** The country picked for a phone answer to the bot; null until one is picked. */
    private var pickedCountry: CountryEntity? = null

    val country: CountryEntity? get() = pickedCountry

    fun setCountry(country: CountryEntity) {
        pickedCountry = country
    }

    /** The attached chat screen: none is ever attached. */
    fun getView(): ChatFragment? = null

    fun getAttachedView(): ChatFragment? = getView()

    fun attachedView(): ChatFragment? = getView()

    fun view(): ChatFragment? = getView()

    fun chatView(): ChatFragment? = getView()

    /** The screen calls below have no screen to act on. */
    fun openConversation() {
    }

    fun createConversation() {
    }

    fun showConversation(conversation: DataConversation) {
    }

    fun reload(force: Boolean) {
    }

    fun reloadMessages(stale: Boolean) {
    }

    fun startConnection(force: Boolean) {
    }

    fun onTokenRefreshed(retry: Boolean) {
    }

    fun openLink(context: Context?, url: String) {
    }

    /** A picked file for the open conversation: with no chat server nothing is uploaded. */
    fun handleFileSelected(file: File) {
    }

    fun setShowAttachButton(show: Boolean) {
    }
}
