/*
 * Runs one of nine presenter jobs as a suspending block, the job picked by kind when invoked. The
 * jobs share the presenter and its conversationState: fetchRoutingBot writes the routing flag, bot
 * id and conversation id, then opens a matching conversation. resetLoadFlag and
 * refreshMessagesIfStale both act on skipReload, and loadConversationMessages ends by clearing
 * isLoadingMessages. Several jobs wait a fixed delay before refreshing the view, and each view
 * call goes through getView(), so a missing view is skipped.
 */
package app.chat.presenter

import android.graphics.Color
import app.chat.lambdas.ConversationPredicate
import app.inject.provider.ChatHelpers
import app.fetch.ResourceFlowCollector
import app.lifecycle.AppContainer
import app.di2.AppLogger
import app.messages.ConversationStore
import app.messages.RegionManager
import app.palette.ColorUtils
import app.session.currentSession
import app.storage.AppUtils
import app.conversations.ConversationFetcher
import app.prefs.CollectionUtils
import io.jaldafen.android.lib.network.responses.bot.ChooseRoutingBotData
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class ChatPresenterJob(private val presenter: ChatPresenter) : suspend (CoroutineScope) -> Unit {

    /**
     * Defaults to 0, so an instance built with the primary constructor runs collectReadOnlyFlow.
     */
    private var kind = 0

    /** R8's form, launched as a coroutine block: kind picks the job, numbered in the order they are declared below. */
    constructor(presenter: ChatPresenter, continuation: Continuation<*>?, kind: Int) : this(presenter) {
        this.kind = kind
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // Kinds 0 to 7 map one to one; any other value, such as 8 or -1, loads the conversation
        // messages.
        when (kind) {
            0 -> collectReadOnlyFlow()
            1 -> collectOperatorFlow()
            2 -> fetchRoutingBot()
            3 -> showTyping()
            4 -> showTypingShort()
            5 -> applyRemoteColors()
            6 -> resetLoadFlag()
            7 -> refreshMessagesIfStale()
            else -> loadConversationMessages()
        }
    }

    suspend fun collectReadOnlyFlow() {
        currentSession().conversationEvents.collect(ConversationFlowCollector(presenter, 0))
    }

    suspend fun collectOperatorFlow() {
        AppUtils.eventsFlow().collect(ResourceFlowCollector(ConversationFlowCollector(presenter, 1), 11))
    }

    suspend fun fetchRoutingBot() {
        val chooseRoutingBotData: ChooseRoutingBotData? = try {
            AppUtils.fetchChooseRoutingData(presenter.conversationState.conversationId)
        } catch (th: Throwable) {
            AppLogger.error("Conversations", th.toString(), th)
            null
        }
        // Only an explicit found == true counts; a null response from a failed fetch, or a null
        // found, gives false and skips the rest.
        val z = chooseRoutingBotData?.found == true
        presenter.conversationState.setRoutingBotFound(z)
        if (z) {
            val botId = chooseRoutingBotData?.bot?.id
            if (botId != null) {
                presenter.conversationState.botId = botId
            }
            val allow = chooseRoutingBotData?.bot?.allow
            // A null allow is treated like false, so input is blocked unless the bot explicitly
            // allows it.
            if (allow != true) {
                presenter.getView()?.let { it.blockInput() }
            }
            // The job looks a conversation up in the shared store only when no conversation id is
            // known yet.
            if (presenter.conversationState.conversationId.length == 0) {
                try {
                    // Shared store, created lazily with a double check under the class lock
                    val store = ConversationStore.instance ?: synchronized(ConversationStore::class.java) {
                        ConversationStore.instance ?: ConversationStore().also { ConversationStore.instance = it }
                    }
                    val matcher: (DataConversation) -> Boolean = ConversationPredicate(presenter, 16)
                    // Take a known conversation if there is one, otherwise wait for a matching one
                    val conversation = store.conversations.value.firstOrNull { matcher(it) }
                        ?: store.conversations.first { list -> list.any(matcher) }.first(matcher)
                    fetchAndApplyConversation(conversation)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    AppLogger.error("Conversations", e.toString(), e)
                }
            }
        }
    }

    suspend fun showTyping() {
        // Each refresh calls getView() again, so a view that went away during the delay is
        // skipped.
        delay(1000L)
        presenter.getView()?.refreshHeader()
        presenter.getView()?.refreshInputPanel()
        presenter.getView()?.refreshMessages()
    }

    suspend fun showTypingShort() {
        delay(100L)
        presenter.getView()?.refreshHeader()
        presenter.getView()?.refreshInputPanel()
        presenter.getView()?.refreshMessages()
    }

    suspend fun applyRemoteColors() {
        try {
            val config = RegionManager.getInstance().appearanceFlow.first()
            if (config != null) {
                val colorKey = config.themeColorKey
                // A theme color key takes priority and is resolved against the app context;
                // otherwise the raw hex from the config is used. A '#' is prefixed in both cases,
                // and a value that does not parse ends in the catch below.
                val color = if (colorKey == null) config.themeColorHex else ColorUtils.resolveHex(AppContainer.instance.context, colorKey)
                presenter.getView()?.let {
                    it.applyColor(Color.parseColor("#$color"))
                }
            }
        } catch (th: Throwable) {
            AppLogger.error("DialogPresenter", th.toString(), th)
        }
    }

    suspend fun resetLoadFlag() {
        delay(2000L)
        // Clears skipReload two seconds after launch, whether or not refreshMessagesIfStale has
        // consumed it by then.
        presenter.skipReload = false
    }

    suspend fun refreshMessagesIfStale() {
        delay(1000L)
        val view = presenter.getView()
        val ctx = if (view != null) view.getViewContext() else null
        // With no view or no context, lastLoad is 0 and value stays true, so a full reload is
        // requested.
        val lastLoad = if (ctx != null) CollectionUtils.getLong(ctx, "last_load_messages_time_key") else 0L
        var value = true
        if (lastLoad != 0L) {
            // Stale once ten minutes have passed since the last load
            value = Date().after(Date(lastLoad + 600000))
        }
        // A set skipReload is consumed here: this pass does not reload and clears the flag, so the
        // next pass reloads.
        if (!presenter.skipReload) {
            presenter.reloadMessages(value)
        } else {
            presenter.skipReload = false
        }
    }

    suspend fun loadConversationMessages() {
        try {
            val dataConversation = ConversationFetcher.fetchConversation(presenter.conversationState.conversationId)
            // A null conversation skips the page load but still clears the loading state below.
            if (dataConversation != null) {
                ChatHelpers.loadMessagesPage(dataConversation)
            }
            presenter.isLoadingMessages = false
            // Turns the indicator off; the second argument is true only when the session has a
            // non-empty user id.
            presenter.getView()?.let { it.getLoadingIndicator().update(false, currentSession().userId.length > 0) }
        } catch (th: Throwable) {
            // On failure the error is shown first, then the same loading reset as on success runs.
            presenter.getView()?.let { it.showLoadError() }
            presenter.isLoadingMessages = false
            presenter.getView()?.let {
                it.getLoadingIndicator().update(false, currentSession().userId.length > 0)
            }
        }
    }

    private fun fetchAndApplyConversation(dataConversation: DataConversation) {
        // Clears the routing flag and stores the new id before openConversation is called.
        presenter.conversationState.setRoutingBotFound(false)
        presenter.conversationState.conversationId = dataConversation.id
        presenter.openConversation()
    }
}
