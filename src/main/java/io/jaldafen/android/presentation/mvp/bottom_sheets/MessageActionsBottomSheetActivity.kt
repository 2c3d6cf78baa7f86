/*
 * Looks the tapped message up in the app's message store, turns its HTML body into plain text, and
 * composes a dimmed full-screen layer with the action rows sliding up from the bottom. A flag held
 * in composition starts false and is set on first composition, so the rows slide in; each row
 * hands its work, with that flag, to LaunchAction. Resending and deleting both remove the message
 * from the store first.
 */
package io.jaldafen.android.presentation.mvp.bottom_sheets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.chat.presenter.ChatPresenter
import app.injection.LazyDispatcher
import app.lifecycle.AppContainer
import app.lifecycle.messageStore
import app.messages.ui.LaunchAction
import app.messages.ui.MessageActionsLambda
import app.messages.ui.SetTrueSuspend
import app.messages.ui.messageAction
import com.cyroren.pz.R
import io.jaldafen.android.lib.network.responses.messages.MessageData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The chat SDK's sheet of actions on a chat message, which a tap on a message opens
 * ("message_id", and "is_error" for a message that failed to send). It lists, in
 * app.messages.ui.MessageActionsContent's rows: copying the message's text, and for a failed
 * message sending it again and deleting it; the last row closes the sheet. A chosen action runs
 * once the sheet has hidden (LaunchAction), and the sheet then closes.
 */
open class MessageActionsBottomSheetActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no "message_id" extra the lookup is skipped, message and text stay null, and only
        // the cancel row is shown.
        val messageId = intent.getStringExtra("message_id")
        val isError = intent.getBooleanExtra("is_error", false)
        val message = messageId?.let { AppContainer.messageStore().findMessage(it) }
        // fromHtml turns the HTML body into plain text and trim drops the whitespace around it, so
        // a body of "<b>Hi</b> " becomes "Hi"; a body of only whitespace ends up empty, which
        // hides the copy row.
        val text = message?.body?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim() }
        // Built once here, so every recomposition's background tap calls the same dispatcher.
        val close = LazyDispatcher(this, 18)

        setContent {
            // Set when the sheet opens (SetTrueSuspend), cleared when an action hides it.
            val isActionStarted: MutableState<Boolean> = remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(Unit, block = SetTrueSuspend(isActionStarted, null, 0) as suspend CoroutineScope.() -> Unit)

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f))
                    .clickable(onClick = { close.invoke() }),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // Starts hidden because the flag starts false; once the flag turns true, the rows
                // slide in from below by their full height (the lambda's it) and slide back out
                // the same way.
                AnimatedVisibility(
                    visible = isActionStarted.value,
                    enter = slideInVertically { it },
                    exit = slideOutVertically { it },
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                            .padding(vertical = 8.dp),
                    ) {
                        // The copy row appears only for non-empty plain text, so a message missing
                        // from the store, or one with an empty body, gets no copy row.
                        if (!text.isNullOrEmpty()) {
                            messageAction(
                                getString(R.string.message_action_copy),
                                true,
                                false,
                                { LaunchAction(scope, { copy(text); finish() }, isActionStarted, 0).invoke() },
                            )
                        }
                        // Resend and delete need both the failed flag and a message found in the
                        // store; with is_error set but no match, neither row shows.
                        if (isError && message != null) {
                            messageAction(
                                getString(R.string.message_action_resend),
                                true,
                                false,
                                { LaunchAction(scope, { resend(message); finish() }, isActionStarted, 0).invoke() },
                            )
                            messageAction(
                                getString(R.string.message_action_delete),
                                true,
                                false,
                                { LaunchAction(scope, { AppContainer.messageStore().removeMessage(message); finish() }, isActionStarted, 0).invoke() },
                            )
                        }
                        // The cancel row is built directly with the activity and composed with the
                        // current composer, so it is always shown, even when there is no message.
                        MessageActionsLambda(getString(R.string.button_cancel), true, false, this@MessageActionsBottomSheetActivity)
                            .invoke(currentComposer, 0)
                    }
                }
            }
        }
    }

    /** Puts the message's text on the clipboard. */
    private fun copy(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text))
    }

    /** The failed message leaves the chat and its text is sent again as a new reply. */
    private fun resend(message: MessageData) {
        // The message is removed before the conversation check, so a message with no conversation
        // id leaves the chat but is not sent again.
        val store = AppContainer.messageStore()
        store.removeMessage(message)
        val conversationId = message.conversation ?: return
        // Runs in the store's scope rather than the activity's, while the activity finishes right
        // after; a null body is sent as an empty string.
        store.scope.launch { ChatPresenter.sendReply(conversationId, message.body ?: "") }
    }
}
