/*
 * Maps each list action of the chat screen to one UI event, or to none, and passes it to the
 * callback held in a Compose State. Retry and older-message loads map directly. Row actions go
 * through rowEvent, where bot option and vote actions can yield null, and then nothing is sent.
 */
package app.decoration

import android.content.Context
import androidx.compose.runtime.State
import app.chat3.BotOptionSelected
import app.chat3.BotOptionsGroup
import app.chat3.ChatAction
import app.chat3.CommentVoteSent
import app.chat3.Content
import app.chat3.ContactFormSubmitted
import app.chat3.FileTapped
import app.chat3.ImageTappedEvent
import app.chat3.LinkTapped
import app.chat3.LoadMoreRequested
import app.chat3.MessageAction
import app.chat3.MessageTapped
import app.chat3.PlaybackViewModel
import app.chat3.RetryRequested
import app.chat3.UiEvent
import app.chat3.VoteSelected
import app.chat3.VotedState
import kotlinx.coroutines.CoroutineScope

/**
 * Turns what the chat screen's list asks for into the screen's UI events, handed to the latest
 * onAction the screen was given. A bot option is looked up in the options shown by the view model.
 */
class ChatActionHandler(
    private val context: Context,
    private val viewModel: PlaybackViewModel,
    private val scope: CoroutineScope,
    private val onAction: State<(UiEvent) -> Unit>,
) : (MessageAction) -> Unit {

    override fun invoke(action: MessageAction) {
        val event: UiEvent = when (action) {
            MessageAction.Retry -> RetryRequested
            MessageAction.LoadOlder -> LoadMoreRequested
            is MessageAction.Row -> rowEvent(action.action) ?: return
        }
        // The State is read on every call, so a callback replaced after this handler was built is
        // still the one used.
        onAction.value(event)
    }

    private fun rowEvent(action: ChatAction): UiEvent? = when (action) {
        is ChatAction.OpenLink -> LinkTapped(action.url)
        is ChatAction.MessageClick -> MessageTapped(action.message.messageId)
        is ChatAction.ImageClick -> ImageTappedEvent(action.index, ArrayList(action.images.map { it.url }))
        is ChatAction.FileClick -> FileTapped(action.message.messageId, action.attachment.id)
        is ChatAction.ContactSubmit ->
            ContactFormSubmitted(action.message.messageId, action.value, action.content.inputType)
        is ChatAction.SelectBotOption -> {
            // Any state other than Content yields no option, so no event is sent.
            val content = viewModel.uiStateHandle.value as? Content
            // Takes the first options group of that message, then the first of its options with
            // the selected id; a message or option id that is no longer shown ends in null.
            val option = content?.items
                ?.filterIsInstance<BotOptionsGroup>()
                ?.firstOrNull { it.messageId == action.messageId }
                ?.options
                ?.firstOrNull { it.id == action.optionId }
            option?.let { BotOptionSelected(action.messageId, it) }
        }
        is ChatAction.VoteApply -> {
            val score = action.score
            val comment = action.comment
            // A score wins when both are set; with neither, the action sends nothing.
            if (score != null) {
                VoteSelected(action.card.messageId, score)
            } else if (comment != null) {
                // A comment goes with the score the card already holds.
                val held = (action.card.voteState as? VotedState)?.value ?: 0
                // E.g. a card in VotedState with value 4 and the comment "ok" sends score 4, while
                // a card not in VotedState sends 0.
                CommentVoteSent(action.card.messageId, held, comment)
            } else {
                null
            }
        }
    }
}
