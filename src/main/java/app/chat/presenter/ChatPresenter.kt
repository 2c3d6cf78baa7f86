package app.chat.presenter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageButton
import java.io.File
import app.async.ConversationCoroutine
import app.chat.ChatFragment
import app.chat.ChatMode
import app.di2.AppLogger
import app.lifecycle.AppContainer
import app.lifecycle.messageStore
import app.session5.UserSession
import com.cyroren.pz.R
import core.ServiceLocator
import country.CountryEntity
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import network.monitor.ContextHolder
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * The chat SDK's conversation presenter: the state of the open conversation that the presenter
 * jobs (ChatPresenterJob, ConversationFlowCollector, ChatStateListener, replyDialogCoroutine,
 * loadConversation...) read and write, and the chat screen (ChatFragment) it drives while one is
 * attached. Loads and sends go through the SDK's own fetcher, store and API.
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

        /** The question the routing bot starts its conversation with. */
        var questionText: String = ""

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

    /** The presenter's jobs: a job's failure (the chat server can't be reached) is logged, not thrown. */
    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, e -> AppLogger.error("DialogPresenter", e.toString(), e) }
    )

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

    /** The conversation last shown, as the conversation flow gave it. */
    var shownConversation: DataConversation? = null
        private set

    /** The country picked for a phone answer to the bot; null until one is picked. */
    private var pickedCountry: CountryEntity? = null

    val country: CountryEntity? get() = pickedCountry

    fun setCountry(country: CountryEntity) {
        pickedCountry = country
    }

    /** The attached chat screen, null while none is attached. */
    private var attached: ChatFragment? = null

    /** The jobs that run while a screen is attached: the conversation flows and the network listener. */
    private var viewJobs: List<Job> = emptyList()

    fun getView(): ChatFragment? = attached

    fun getAttachedView(): ChatFragment? = getView()

    fun attachedView(): ChatFragment? = getView()

    fun view(): ChatFragment? = getView()

    fun chatView(): ChatFragment? = getView()

    /**
     * Attaches the chat screen: the conversation list and the operators' conversation flow are
     * collected (ChatPresenterJob kinds 0 and 1), the SDK's network manager reports to
     * ChatStateListener, and the open conversation is loaded.
     */
    fun attachView(fragment: ChatFragment) {
        attached = fragment
        val jobs = ArrayList<Job>()
        jobs.add(scope.launch(block = ChatPresenterJob(this, null, 0)))
        jobs.add(scope.launch(block = ChatPresenterJob(this, null, 1)))
        val network = ContextHolder.instance
        if (network != null) {
            val listener = ChatStateListener(this, 0)
            jobs.add(scope.launch { network.onlineFlow.collect { listener.onNetworkChanged(it) } })
        }
        viewJobs = jobs
        openConversation()
    }

    fun detachView() {
        viewJobs.forEach { it.cancel() }
        viewJobs = emptyList()
        attached = null
    }

    /**
     * Opens the conversation whose id the session holds: the store and the SDK's preferences take
     * it as the current one and its messages are loaded. With no id yet, the screen has nothing to
     * load.
     */
    fun openConversation() {
        val conversationId = session.conversationId
        getView()?.viewModel?.conversation?.id = conversationId
        if (conversationId.isNotEmpty()) {
            scope.launch { ConversationCoroutine(conversationId, null, 1).invoke(this) }
        }
        reload(true)
    }

    /** Shows the conversation the conversation flow gave: the screen's header and input follow it. */
    fun showConversation(conversation: DataConversation) {
        shownConversation = conversation
        getView()?.refreshHeader()
        getView()?.refreshInputPanel()
    }

    /** Loads the open conversation's messages, when forced or while none has loaded yet. */
    fun reload(force: Boolean) {
        val conversationId = session.conversationId
        if (conversationId.isEmpty()) {
            getView()?.hideLoading()
            return
        }
        if (!force && loaded) return
        loaded = true
        scope.launch { loadConversation(conversationId, true) }
    }

    fun reloadMessages(stale: Boolean) {
        reload(stale)
    }

    /** (Re)starts the chat after an error: the error goes and the conversation loads again. */
    fun startConnection(force: Boolean) {
        getView()?.hideOfflineNotice()
        reload(force)
    }

    /** After the SDK's token refresh: the conversation loads again when the caller asks. */
    fun onTokenRefreshed(retry: Boolean) {
        if (retry) reload(true)
    }

    /** Opens a link of a message or a bot option in the app that handles it. */
    fun openLink(context: Context?, url: String) {
        if (context == null) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            AppLogger.error("DialogPresenter", e.toString(), e)
        }
    }

    /**
     * A picked file for the open conversation. The SDK's attachment upload (its presenter job
     * app.data2.DialogPresenterCoroutine case 2) is left out of the build, so the file is not sent;
     * the attach button is offered again.
     */
    fun handleFileSelected(file: File) {
        AppLogger.debug("DialogPresenter", "file selected: " + file.name)
        setShowAttachButton(true)
    }

    fun setShowAttachButton(show: Boolean) {
        val fragment = getView() ?: return
        fragment.activity?.runOnUiThread {
            fragment.view?.findViewById<ImageButton>(R.id.attach_file_image_button)?.isEnabled = show
        }
    }

    /**
     * Sends the text the user typed. Without a conversation, one is started with it
     * (ConversationCoroutine case 3) and opened; otherwise the reply is put in the message store
     * and sent.
     */
    fun sendMessage(text: String) {
        isSending = true
        scope.launch {
            try {
                val conversationId = session.conversationId
                if (conversationId.isEmpty()) {
                    val newId = ConversationCoroutine(text, null, 3).invoke(this) as String
                    if (newId.isNotEmpty()) {
                        session.conversationId = newId
                        openConversation()
                    } else {
                        getView()?.showError()
                    }
                } else {
                    sendReply(conversationId, text)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                AppLogger.error("DialogPresenter", e.toString(), e)
                getView()?.showError(e)
            } finally {
                isSending = false
            }
        }
    }

    /** Starts the conversation a routing bot answers: the question opens it, and it is shown. */
    suspend fun startRoutingBot(questionText: String, conversationId: String) {
        try {
            val newId = ConversationCoroutine(questionText, null, 3).invoke(scope) as String
            session.needStartRoutingBot = false
            session.conversationId = newId.ifEmpty { conversationId }
            if (newId.isNotEmpty()) openConversation()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLogger.error("CQ_BotInput", e.toString(), e)
        }
    }

    companion object {
        /**
         * Sends a reply to the conversation: the reply shows at once in the message store, marked
         * loading; when the server can't take it, it is marked failed (the message-actions sheet
         * then offers to send it again or delete it).
         */
        @JvmStatic
        suspend fun sendReply(conversationId: String, text: String) {
            val draft = buildReplyMessage(conversationId, text, false)
            val store = AppContainer.messageStore()
            store.addMessage(draft)
            try {
                ServiceLocator.getInstance().conversations.api
                    .replyToConversation(conversationId, draft.body, true, draft.randomId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                AppLogger.error("DialogPresenter", e.toString(), e)
                draft.status = "WARNING".lowercase(Locale.ROOT)
                store.replaceMessage(draft)
            }
        }
    }
}
