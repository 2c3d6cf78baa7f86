package app.chat

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.chat.presenter.ChatPresenter
import app.chat3.ChatErrorType

/**
 * Stand-in for the Carrot quest support chat SDK's conversation screen (see app/lifecycle/AppContainer.kt),
 * which no registry here serves. The stand-in SDK opens no chat screen (AppContainer.openChat), so
 * this fragment is never shown: the tree's chat pieces that update it compile, and its show/hide
 * calls change nothing.
 */
open class ChatFragment : Fragment() {
    val viewModel: ChatViewModel by viewModels()

    /** The file and permission requests of the chat input: the screen is never shown, so no answer is used. */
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
