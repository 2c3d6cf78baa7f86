package app.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.chat.presenter.ChatPresenter
import app.chat.presenter.ConversationUpdateCoroutine
import app.chat.presenter.replyDialogCoroutine
import app.chat3.BotOptionSelected
import app.chat3.BotOptionsGroup
import app.chat3.ChatErrorType
import app.chat3.ChatScreen
import app.chat3.CommentVoteSent
import app.chat3.ContactFieldType
import app.chat3.ContactFormSubmitted
import app.chat3.ContactInputContent
import app.chat3.Content
import app.chat3.ErrorState
import app.chat3.LinkTapped
import app.chat3.LoadMoreRequested
import app.chat3.LoadingState2
import app.chat3.Message2
import app.chat3.MessageTapped
import app.chat3.PlaybackViewModel
import app.chat3.RatedState
import app.chat3.RetryRequested
import app.chat3.Submitted
import app.chat3.UiEvent
import app.chat3.VoteSelected
import app.chat3.publishRows
import app.chat.presenter.ChatPresenterJob
import app.chat.util.MessageUtils
import app.di2.AppLogger
import app.lifecycle.AppContainer
import app.lifecycle.messageStore
import app.session.currentSession
import app.support.AppUtils
import app.ui.MultiTextWatcher
import app.util.core.NumberUtils
import com.cyroren.pz.R
import io.jaldafen.android.presentation.mvp.bottom_sheets.MessageActionsBottomSheetActivity
import kotlinx.coroutines.launch
import network.monitor.ContextHolder
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale

/**
 * The chat SDK's conversation screen: the chat screen (app.chat3.ChatScreen) over its state
 * (PlaybackViewModel), which the message store fills, above the input bar (attach, text, send).
 * The screen's UI events are handled here, and the presenter (ChatPresenter) loads and sends
 * through the SDK's own fetcher, store and API.
 */
open class ChatFragment : Fragment() {
    val viewModel: ChatViewModel by viewModels()

    @Suppress("USELESS_CAST")
    private val chatViewModel: PlaybackViewModel by run {
        val owner = lazy(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }
        createViewModelLazy(
            PlaybackViewModel::class,
            { owner.value.viewModelStore },
            ViewModelCreationExtrasLambda(owner) as () -> CreationExtras,
            DefaultViewModelFactoryLambda(this, owner) as () -> ViewModelProvider.Factory
        )
    }

    /** The chat screen's state. */
    fun chatState(): PlaybackViewModel = chatViewModel

    /** The header's text and whether a bot talks, as the presenter last showed them. */
    private var title by mutableStateOf("")
    private var isBot by mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_chat_sdk, container, false)
        root.findViewById<ComposeView>(R.id.chat_screen_compose).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ChatScreen(
                    viewModel = chatViewModel,
                    userId = currentSession().userId.toLongOrNull() ?: 0L,
                    isDark = AppUtils.isDarkTheme(context),
                    isBot = isBot,
                    title = title,
                    onAction = ::onUiEvent
                )
            }
        }
        root.findViewById<ImageButton>(R.id.attach_file_image_button).setOnClickListener {
            ChatUiRunnable(this, 3).run()
        }
        val input = root.findViewById<EditText>(R.id.input_message_edit_text)
        input.addTextChangedListener(MultiTextWatcher(this, 4))
        // Disabled while the field is empty, as the draft's check (ConversationUpdateCoroutine) keeps it.
        root.findViewById<ImageButton>(R.id.send_message_image_button).apply { isEnabled = input.text.isNotBlank() }.setOnClickListener {
            presenter.sendMessage(input.text.toString())
            ChatUiRunnable(this, 7).run()
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The typed text is checked against the open conversation (a bot's phone question) to
        // show the send button.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.draft.collect { text ->
                    presenter.scope.launch { ConversationUpdateCoroutine(2, presenter, text).invokeSuspend() }
                }
            }
        }
        presenter.session.conversationId = arguments?.getString(ARG_CONVERSATION_ID) ?: presenter.session.conversationId
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * The chat screen's UI events. The chat state is updated first, synchronously, so the screen
     * shows the event before any presenter work runs; then the presenter's work is started.
     */
    private fun onUiEvent(uiEvent: UiEvent) {
        val chatState = chatState()
        val uiState = chatState._uiState
        if (uiEvent is BotOptionSelected) {
            val messageId = uiEvent.messageId
            val optionId = uiEvent.option.id
            chatState.loadedPages.put(messageId, optionId)
            // Only the group of this message is answered; while no content shows, only the stored
            // selection changes.
            val chatContent = uiState.value as? Content
            if (chatContent != null) {
                val newItems = chatContent.items.map { item ->
                    if (item is BotOptionsGroup && item.messageId == messageId) item.answer(optionId) else item
                }
                uiState.value = chatContent.copy(items = newItems)
            }
        } else if (uiEvent is VoteSelected) {
            // A score of exactly 5 goes through setPageStatus; every other score is stored as
            // RatedState.
            if (uiEvent.score == 5) {
                chatState.setPageStatus(uiEvent.messageId)
            } else {
                chatState.pageStatus.put(uiEvent.messageId, RatedState)
            }
        } else if (uiEvent is CommentVoteSent) {
            chatState.setPageStatus(uiEvent.messageId)
        } else if (uiEvent is ContactFormSubmitted) {
            val messageId = uiEvent.messageId
            val submitted = Submitted(uiEvent.value)
            chatState.pageErrors.put(messageId, submitted)
            val chatContent = uiState.value as? Content
            if (chatContent != null) {
                val newItems = chatContent.items.map { item ->
                    val content = (item as? Message2)?.content
                    if (item is Message2 && item.messageId == messageId && content is ContactInputContent) {
                        item.copy(content = content.withState(submitted))
                    } else {
                        item
                    }
                }
                uiState.value = chatContent.copy(items = newItems)
            }
        } else if (uiEvent is RetryRequested) {
            uiState.value = LoadingState2
        }

        if (uiEvent is BotOptionSelected) {
            onBotOptionSelected(uiEvent)
        } else if (uiEvent is VoteSelected) {
            // Only scores of 5 or more are sent; lower scores stop at the local state above.
            if (uiEvent.score >= 5) {
                presenter.scope.launch { MessageUtils.submitRating(uiEvent.messageId, uiEvent.score, null) }
            }
        } else if (uiEvent is CommentVoteSent) {
            presenter.scope.launch { MessageUtils.submitRating(uiEvent.messageId, uiEvent.score, uiEvent.comment) }
        } else if (uiEvent is ContactFormSubmitted) {
            // The field's name is sent along with the entered value.
            val inputType = when (uiEvent.inputType) {
                ContactFieldType.EMAIL -> "email"
                ContactFieldType.PHONE -> "phone"
                ContactFieldType.NAME -> "name"
                ContactFieldType.TEXT -> "text"
            }
            presenter.scope.launch { presenter.replyDialogCoroutine(uiEvent.messageId, inputType, uiEvent.value) }
        } else if (uiEvent is RetryRequested) {
            // Airplane mode first, then no network; only otherwise is the chat started again.
            val sdkContext = ContextHolder.instance?.context ?: requireContext()
            if (Settings.System.getInt(sdkContext.contentResolver, "airplane_mode_on", 0) != 0) {
                requireActivity().runOnUiThread(ChatUiRunnable(this, 1))
            } else if (ContextHolder.instance?.let { ContextHolder.isNetworkAvailable(it) } == false) {
                showNoConnection()
            } else {
                presenter.startConnection(true)
            }
        } else if (uiEvent is LoadMoreRequested) {
            // No history is requested without a user, nor while one request is out; the loading
            // footer shows before the load starts.
            if (currentSession().userId.isNotEmpty() && !presenter.historyRequested) {
                presenter.historyRequested = true
                chatState.setLoadingFlags(true, true)
                presenter.scope.launch(block = ChatPresenterJob(presenter, null, 8))
            }
        } else if (uiEvent is MessageTapped) {
            // A message that failed to send opens the sheet in its error form.
            val status = AppContainer.messageStore().findMessage(uiEvent.messageId)?.status
            val intent = Intent(requireContext(), MessageActionsBottomSheetActivity::class.java)
                .putExtra("message_id", uiEvent.messageId)
            if (status == "WARNING".lowercase(Locale.ROOT)) {
                intent.putExtra("is_error", true)
            }
            startActivity(intent)
        } else if (uiEvent is LinkTapped) {
            presenter.openLink(requireContext(), uiEvent.url)
        }
    }

    /**
     * A bot option: only the first choice is sent (later ones change only the screen), to the
     * routing bot's new conversation when one must be started, else as the answer to the bot's
     * message; the option's link then opens.
     */
    private fun onBotOptionSelected(uiEvent: BotOptionSelected) {
        if (presenter.botBranchSelected) return
        presenter.botBranchSelected = true
        val messageId = uiEvent.messageId
        val optionBranchId = uiEvent.option.id
        val optionBody = uiEvent.option.title
        val optionUrl = uiEvent.option.link ?: ""
        val session = presenter.session
        AppLogger.debug(
            "CQ_BotInput",
            "onSelectBotBrunch msgId=" + messageId + " branchId=" + optionBranchId +
                " answerBody='" + optionBody + "' needStartRoutingBot=" +
                session.needStartRoutingBot + " convId=" + session.conversationId
        )
        if (session.needStartRoutingBot) {
            // Without a conversation id the routing bot's conversation gets one from the clock in
            // whole seconds, e.g. "routing_123456".
            val finalConversationId = session.conversationId.ifEmpty { "routing_" + System.currentTimeMillis() / 1000 }
            NumberUtils.markConversationRead(finalConversationId)
            session.conversationId = finalConversationId
            val questionText = session.questionText
            presenter.scope.launch {
                presenter.startRoutingBot(questionText, finalConversationId)
                presenter.replyDialogCoroutine(messageId, optionBranchId, optionBody)
            }
        } else {
            presenter.scope.launch { presenter.replyDialogCoroutine(messageId, optionBranchId, optionBody) }
        }
        // An empty link, or "undefined" in any letter case, is not opened.
        if (optionUrl.isNotEmpty() && optionUrl.lowercase(Locale.ROOT) != "undefined") {
            try {
                presenter.openLink(requireContext(), Uri.decode(optionUrl))
            } catch (unused: UnsupportedEncodingException) {
            }
        }
    }

    /** The file and permission requests of the chat input. */
    @Suppress("UNCHECKED_CAST")
    val filePickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), PhotoPickerCallback(this, 0) as ActivityResultCallback<Uri?>)

    @Suppress("UNCHECKED_CAST")
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PhotoPickerCallback(this, 1) as ActivityResultCallback<Map<String, Boolean>>
        )

    /** The chat input's mode, as the presenter sets it. */
    var mode: ChatMode = ChatMode.NORMAL

    /** The screen's presenter (the open conversation's state). */
    val presenter: ChatPresenter = ChatPresenter()

    /** The context of the activity hosting the chat, null while detached. */
    fun getHostContext(): Context? = context

    /** The first load is over: the store's messages show in place of the spinner. */
    fun hideLoading() {
        if (chatViewModel._uiState.value is LoadingState2) {
            val store = AppContainer.messageStore()
            publishRows(chatViewModel, store.response.data, store.state.value, store.pageToken.isNotEmpty())
        }
    }

    fun showError(error: Throwable? = null) {
        errorController().showError(ChatErrorType.GENERIC)
    }

    fun showNoConnection() {
        errorController().showError(ChatErrorType.NO_INTERNET)
    }

    fun showOfflineNotice() {
        errorController().showError(ChatErrorType.NO_INTERNET)
    }

    /** Back online: the error goes and the chat waits for its messages again. */
    fun hideOfflineNotice() {
        if (chatViewModel._uiState.value is ErrorState) {
            chatViewModel._uiState.value = LoadingState2
        }
    }

    /** The send button is offered while the typed text may be sent. */
    fun updateInputState(enabled: Boolean) {
        view?.findViewById<ImageButton>(R.id.send_message_image_button)?.isEnabled = enabled
    }

    fun errorController(): ErrorController = ErrorController()

    /** The bot allows no typing: the input bar is disabled (ChatUiRunnable kind 0 enables it again). */
    fun blockInput() {
        val root = view ?: return
        root.findViewById<View>(R.id.bottom_bar)?.isEnabled = false
        root.findViewById<ImageButton>(R.id.attach_file_image_button)?.apply {
            isEnabled = false
            alpha = 0.5f
        }
        root.findViewById<EditText>(R.id.input_message_edit_text)?.apply {
            isEnabled = false
            alpha = 0.5f
        }
        updateInputState(false)
    }

    /** The header follows the conversation shown: its operator's name, and whether a bot talks. */
    fun refreshHeader() {
        title = presenter.shownConversation?.lastAdmin?.name ?: ""
        isBot = presenter.mode == ChatMode.IN_BOT_TALK || presenter.mode == ChatMode.BOT_INPUT
    }

    fun refreshInputPanel() {
        mode = presenter.mode
        activity?.runOnUiThread(ChatUiRunnable(this, 8))
    }

    fun refreshMessages() {
        chatViewModel.requestRefresh()
    }

    fun showLoadError() {
        errorController().showError(ChatErrorType.GENERIC)
    }

    /** The chat's accent colour: the app's default until a colour is applied. */
    var accentColor: Int = 0
        private set

    fun applyColor(color: Int) {
        accentColor = color
    }

    fun getViewContext(): Context? = context

    fun getLoadingIndicator(): LoadingIndicator = LoadingIndicator()

    /** The message list's loading footer, for older messages. */
    inner class LoadingIndicator {
        fun update(loading: Boolean, signedIn: Boolean) {
            chatViewModel.setLoadingFlags(loading, signedIn)
        }
    }

    /** The screen's error panel: the chat screen's error view of the type given. */
    inner class ErrorController {
        fun showError(type: ChatErrorType) {
            chatViewModel.emitEvent(type)
        }
    }

    companion object {
        /** The conversation the screen opens (PushTapActivity passes it through the container). */
        const val ARG_CONVERSATION_ID = "conversation_id"

        @JvmStatic
        fun newInstance(conversationId: String?): ChatFragment = ChatFragment().apply {
            arguments = Bundle().apply { putString(ARG_CONVERSATION_ID, conversationId) }
        }
    }
}
