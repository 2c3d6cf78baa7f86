/*
 * Renders the chat screen by collecting the view model's state flow and picking one of three
 * views: a loading view for the user, an error view, or the message list. ChatErrorView maps each
 * error type to a title and message pair and shows them above a retry button. ChatScreen builds
 * one action handler from the context, view model, coroutine scope and latest onAction callback.
 * It passes that handler both to the message list and to the error view's retry, so all actions go
 * through the same path.
 */
package app.chat3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.decoration.ChatActionHandler
import app.theme.ChatColors
import app.theme.RetryErrorContent
import com.cyroren.pz.R

@Composable
fun ChatErrorView(
    errorType: ChatErrorType,
    isDark: Boolean,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each branch yields a title-to-message pair, destructured so that each Text gets one part.
    // The when has no else branch, so adding a new error type will not compile until it gets a
    // branch here.
    val (title, message) = when (errorType) {
        ChatErrorType.NO_INTERNET -> {
            stringResource(R.string.chat_error_no_internet_title) to stringResource(R.string.chat_error_no_internet_message)
        }
        ChatErrorType.AIRPLANE_MODE -> {
            stringResource(R.string.chat_error_airplane_title) to stringResource(R.string.chat_error_airplane_message)
        }
        ChatErrorType.GENERIC -> {
            stringResource(R.string.chat_error_generic_title) to stringResource(R.string.chat_error_generic_message)
        }
    }

    // Fills the available space and centres the texts and button both ways, with 32 dp margins at
    // the sides.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = title,
            color = ChatColors.primaryColor(isDark),
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = message,
            color = ChatColors.secondaryColor(isDark),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The button fill uses the same theme colour as the title.
        Button(
            onClick = onRetry,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = ChatColors.primaryColor(isDark)
            )
        ) {
            RetryButtonLabel(isDark)
        }
    }
}

@Composable
fun ChatScreen(
    viewModel: PlaybackViewModel,
    userId: Long,
    isDark: Boolean,
    isBot: Boolean,
    title: String,
    onAction: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Recomposes whenever the state handle emits, so chatState always holds the latest state.
    val chatState by viewModel.uiStateHandle.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Kept as a State so the remembered handler, which is not rebuilt, still calls the newest
    // onAction given by the caller.
    val onActionUpdated = rememberUpdatedState(onAction)

    // Rebuilt only when the context or view model changes. The scope and the updated-state holder
    // stay the same across recompositions, so leaving them out of the keys keeps a single handler.
    val onMessageAction: (MessageAction) -> Unit = remember(context, viewModel) {
        ChatActionHandler(context, viewModel, scope, onActionUpdated)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Copying to a local val lets the is-checks smart-cast, which the delegated chatState
        // property does not allow.
        when (val state = chatState) {
            is LoadingState2 -> {
                RetryErrorContent.ChatLoadingView(userId)
            }

            is ErrorState -> {
                // Retry is sent through the same handler as list actions, as MessageAction.Retry.
                ChatErrorView(
                    errorType = state.errorType,
                    isDark = isDark,
                    onRetry = { onMessageAction(MessageAction.Retry) }
                )
            }

            is Content -> {
                // The paging flags pass straight from the state, and the screen title is used as
                // the bot name.
                Spacing.ChatMessageList(
                    items = state.items,
                    currentUserId = userId,
                    isDark = isDark,
                    isLoadingOlderMessages = state.isLoadingOlderMessages,
                    canLoadOlderMessages = state.canLoadOlderMessages,
                    isBot = isBot,
                    botName = title,
                    onAction = onMessageAction
                )
            }
        }
    }
}
