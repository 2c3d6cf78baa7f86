/*
 * Renders the chat items in a reversed LazyColumn, and in a bot chat gives typing rows that name
 * nobody the bot's name. Three effects share the list state. ScrollOnStateChange receives the
 * pixel threshold and the awayFromBottom flag that the scroll-to-bottom button reads.
 * ScrollToLatestCoroutine reruns when the newest incoming bot message or the row count changes,
 * and NearEndCheck drives a derived flag whose rise sends MessageAction.LoadOlder. Row actions go
 * out wrapped in MessageAction.Row.
 */
package app.chat3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.theme.ChatColors

/**
 * The chat's message list, newest item first at the bottom (index 0), with the older-messages
 * spinner at its top end, a button back to the newest message once scrolled away, and a request
 * for older messages when the oldest loaded ones come near.
 */
@Composable
fun Spacing.ChatMessageList(
    items: List<ChatItem>,
    currentUserId: Long,
    isDark: Boolean,
    isLoadingOlderMessages: Boolean,
    canLoadOlderMessages: Boolean,
    isBot: Boolean,
    botName: String,
    onAction: (MessageAction) -> Unit
) {
    // In a bot's chat, a typing row that names nobody shows the bot's name.
    val rows = if (isBot) {
        // Only the shown rows change; the bot-message lookup below still reads the unmodified
        // items.
        items.map { if (it is TypingIndicator && it.name == null) it.copy(name = botName) else it }
    } else {
        items
    }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val accent = ChatColors.accentColor(isDark)
    val currentOnAction by rememberUpdatedState(onAction)
    val awayFromBottom = remember { mutableStateOf(false) }
    // Keyed on currentUserId, so a different user starts with a fresh false flag for
    // ScrollToLatestCoroutine.
    val initialScrollDone = remember(currentUserId) { mutableStateOf(false) }
    // Four base steps in pixels: with base 8 on a density-2 screen that is 32.dp, or 64 px.
    val threshold = with(LocalDensity.current) { (base * 4).dp.toPx() }

    LaunchedEffect(listState) {
        ScrollOnStateChange(listState, threshold, awayFromBottom)
    }

    // The newest incoming bot message: when it changes the list follows it to the bottom.
    val latestIncomingBotMsgId = items.firstOrNull {
        // Index 0 is the newest item, so this finds the newest incoming message that is a bot's or
        // sits in a bot chat, or null when there is none.
        it is Message2 && it.direction == MessageDirection.INCOMING && (it.isBot || isBot)
    }?.let { (it as Message2).messageId }
    // lastIndex is clamped so an empty list passes 0, not -1, and the lambda reads awayFromBottom
    // when it is called, not when the effect launches.
    LaunchedEffect(latestIncomingBotMsgId, rows.size) {
        ScrollToLatestCoroutine(
            latestIncomingBotMsgId, rows, listState, rows.lastIndex.coerceAtLeast(0),
            { !awayFromBottom.value }, initialScrollDone
        )
    }

    // Readers recompose only when the boolean flips, not on every scroll frame; the check is
    // rebuilt when either loading flag changes.
    val nearOldest by remember(isLoadingOlderMessages, canLoadOlderMessages, listState) {
        val check = NearEndCheck(isLoadingOlderMessages, canLoadOlderMessages, listState)
        derivedStateOf { check.invoke() as Boolean }
    }
    // LoadOlder goes out once per false-to-true change, not again and again while the oldest rows
    // stay near.
    LaunchedEffect(nearOldest) {
        if (nearOldest) currentOnAction(MessageAction.LoadOlder)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ChatColors.backgroundColor(isDark))
    ) {
        // The spinner shows only while older messages are loading and more can load; null row
        // actions are dropped.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            reverseLayout = true,
            contentPadding = PaddingValues(vertical = (base).dp),
            content = MessageListContent(
                rows,
                isLoadingOlderMessages && canLoadOlderMessages,
                isDark,
                accent
            ) { action -> if (action != null) currentOnAction(MessageAction.Row(action)) }
        )
        AnimatedVisibility(
            visible = awayFromBottom.value,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding((base * 2).dp),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ScrollToBottomButton(accent, scope, listState)(this)
        }
    }
}
