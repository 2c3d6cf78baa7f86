package app.chat

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.chat.presenter.ChatPresenter
import app.chat3.ChatErrorType
import app.chat3.ChatScreen
import app.chat3.PlaybackViewModel
import app.support.AppUtils

/**
 * Stand-in for the Carrot quest support chat SDK's conversation screen (see app/lifecycle/AppContainer.kt),
 * which no registry here serves. It shows the SDK's chat screen (app.chat3.ChatScreen) over its
 * state (PlaybackViewModel), which the message store fills; the chat server is a stand-in, so no user
 * signs in and no message arrives. The screen's events have no handler here (the fragment's
 * handler waits in the holding area, app/async/ResponseParser.kt), and its show/hide calls change
 * nothing.
 */
open class ChatFragment : Fragment() {
    val viewModel: ChatViewModel by viewModels()

    private val chatViewModel: PlaybackViewModel by viewModels()

    /** The chat screen's state. */
    fun chatState(): PlaybackViewModel = chatViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // No user signs in with the stand-in server (user 0), and no conversation gives a
                // bot or a title.
                ChatScreen(
                    viewModel = chatViewModel,
                    userId = 0L,
                    isDark = AppUtils.isDarkTheme(context),
                    isBot = false,
                    title = "",
                    onAction = {}
                )
            }
        }

    /** The file and permission requests of the chat input: the screen has no input, so no answer is used. */
    val filePickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { _: Uri? -> }

    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { _ -> }

    /** The chat input's mode, as the presenter sets it. */
    var mode: ChatMode = ChatMode.NORMAL

    /** The screen's presenter (the open conversation's state). */
    val presenter: ChatPresenter = ChatPresenter()

    /** The context of the activity hosting the chat, null while detached. */
    fun getHostContext(): Context? = context

    fun hideLoading() {
    }

    fun showError(error: Throwable? = null) {
    }

    fun showNoConnection() {
    }

    fun showOfflineNotice() {
    }

    fun hideOfflineNotice() {
    }

    fun updateInputState(enabled: Boolean) {
    }

    fun errorController(): ErrorController = ErrorController()

    /** The presenter's screen updates (app/chat/presenter/ChatPresenterJob): nothing to update. */
    fun blockInput() {
    }

    fun refreshHeader() {
    }

    fun refreshInputPanel() {
    }

    fun refreshMessages() {
    }

    fun showLoadError() {
    }

    /** The chat's accent colour: the app's default until a colour is applied. */
    var accentColor: Int = 0
        private set

    fun applyColor(color: Int) {
        accentColor = color
    }

    fun getViewContext(): Context? = context

    fun getLoadingIndicator(): LoadingIndicator = LoadingIndicator()

    /** The message list's loading indicator. */
    class LoadingIndicator {
        fun update(loading: Boolean, signedIn: Boolean) {
        }
    }

    /** The screen's error panel: there is no screen to show it on. */
    class ErrorController {
        fun showError(type: ChatErrorType) {
        }
    }
}
