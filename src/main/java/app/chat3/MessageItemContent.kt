/*
 * Renders one chat list entry by switching on its concrete ChatItem type and calling the matching
 * view. A message also looks at its neighbours in the full list, found through index, to decide
 * how it is grouped. Choices made in bot options and vote cards become ChatAction values that are
 * passed to onAction.
 */
package app.chat3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class MessageItemContent(
    private val item: ChatItem,
    private val showSender: Boolean,
    private val color: Color,
    private val messages: List<ChatItem>,
    private val index: Int,
    private val onAction: Function1<ChatAction?, Unit>,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {

        when (item) {
            is DateDivider -> DateDividerView(item, showSender)
            is Message2 -> {
                // Neighbouring incoming messages from the same sender are grouped together.
                val nextItem = messages.getOrNull(index + 1)
                // getOrNull returns null at either end of the list, so the first and last items
                // have no neighbour on that side and are not grouped there.
                val prevItem = messages.getOrNull(index - 1)
                // Same sender means equal avatarUrl, and two missing senders or avatars also match
                // because both are null. Only the neighbour's direction is checked.
                val isNextFromSameSender = nextItem is Message2 &&
                    nextItem.direction == MessageDirection.INCOMING &&
                    nextItem.sender?.avatarUrl == item.sender?.avatarUrl
                val isPrevFromSameSender = prevItem is Message2 &&
                    prevItem.direction == MessageDirection.INCOMING &&
                    prevItem.sender?.avatarUrl == item.sender?.avatarUrl

                messageBubble(
                    item,
                    color,
                    showSender,
                    onAction,
                    isNextFromSameSender,
                    isPrevFromSameSender
                )
            }

            is BotOptionsGroup -> BotOptionView(
                item, color, showSender,
                onOptionSelected = { optionId ->
                    onAction(
                        ChatAction.SelectBotOption(item.messageId, optionId)
                    )
                },
            )
            is TypingIndicator -> TypingIndicatorView(item, showSender, color)
            is VoteCard -> VoteCardItem(
                item = item,
                isDark = showSender,
                accentColor = color,
                onVote = { o -> onAction(ChatAction.VoteApply(item, o)) },
                onComment = { q, t -> onAction(ChatAction.VoteApply(item, null, t)) },
            )
        }
    }
}
