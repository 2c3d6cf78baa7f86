/*
 * Fills a lazy list with one keyed row per chat item, in list order, and appends a loading row for
 * older messages when showLoadingOlder is set. Each row is rendered by MessageItemContent, which
 * receives the whole list and the row's own index.
 */
package app.chat3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color

internal class MessageListContent(
    private val items: List<ChatItem>,
    private val showLoadingOlder: Boolean, private val showSenderName: Boolean,
    private val color: Color, private val itemContent: (ChatAction?) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Lazy list keys must be unique, so two dividers with the same label or two typing
        // indicators in one list would clash.
        items.forEachIndexed { i, item ->
            val key = when (item) {
                is Message2 -> item.messageId
                is DateDivider -> "divider_${item.dateLabel}"
                is BotOptionsGroup -> "bot_${item.messageId}"
                is VoteCard -> "vote_${item.messageId}"
                is TypingIndicator -> "typing"
            }
            lazyListScope.item(key = key) {
                MessageItemContent(
                    item,
                    showSenderName,
                    color,
                    items,
                    i,
                    itemContent
                )(this)
            }
        }
        if (showLoadingOlder) lazyListScope.item(key = "loading_older_messages") {
            LoadingIndicatorItem(color)(this)
        }
    }
}
