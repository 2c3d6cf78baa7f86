/*
 * Decides whether the chat list scrolls after items change, treating index 0 as the newest end.
 * Without a bot message id it does nothing. The first run scrolls once and sets initialScrollDone.
 */
package app.chat3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

internal suspend fun ScrollToLatestCoroutine(
    latestIncomingBotMsgId: String?,
    items: List<ChatItem>, listState: LazyListState,
    lastIndex: Int, isAtBottom: () -> Boolean,
    initialScrollDone: MutableState<Boolean>
) {
    if (latestIncomingBotMsgId == null) return
    val latestItem = items.firstOrNull { it !is TypingIndicator }

    if (!initialScrollDone.value) {
        var hasOutgoing = false
        items.forEach { if (it is Message2 && it.direction == MessageDirection.OUTGOING) { hasOutgoing = true; return@forEach } }
        // With no outgoing message yet, the first scroll goes to lastIndex; otherwise it goes to
        // 0.
        val scrollIndex = if (!hasOutgoing) lastIndex else 0
        listState.animateScrollToItem(scrollIndex)
        initialScrollDone.value = true
        return
    }

    val hasScrolledToLast = if (latestItem is Message2) latestItem.direction == MessageDirection.OUTGOING else false
    val skipAutoScroll = if (latestItem is BotOptionsGroup || latestItem is VoteCard) true else latestItem is Message2 && latestItem.isBot
    // Scroll to 0 when the latest item is outgoing, bot options, a vote card or a bot message, or
    // when isAtBottom is true.
    when (hasScrolledToLast || skipAutoScroll || isAtBottom()) {
        true -> listState.animateScrollToItem(0)
        else -> Unit
    }
}
