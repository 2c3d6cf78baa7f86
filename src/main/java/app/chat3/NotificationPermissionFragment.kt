package app.chat3

import app.lifecycle.AppContainer
import app.lifecycle.messageStore
import io.jaldafen.android.lib.network.responses.messages.Attachment
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects one of the message store's flows into the chat screen's rows; [kind] names the flow:
 * 0 the added messages, 1 a removed message, 2 the operator now typing, 3 the whole response.
 * Each value rebuilds the rows from the store. While the screen shows an error they are held back;
 * a refresh shows them again.
 */
internal class NotificationPermissionFragment(
    private val viewModel: PlaybackViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (viewModel._uiState.value is ErrorState) return
        val store = AppContainer.messageStore()
        val messages = if (kind == 3) (value as MessagesResponse).data else store.response.data
        val typing = if (kind == 2) value as Pair<String?, String?>? else store.state.value
        publishRows(viewModel, messages, typing, store.pageToken.isNotEmpty())
    }
}

/**
 * Sets the screen's content to the rows of [messages] under the typing row; the older-messages
 * spinner keeps its current state.
 */
internal fun publishRows(
    viewModel: PlaybackViewModel,
    messages: List<MessageData>?,
    typing: Pair<String?, String?>?,
    canLoadOlder: Boolean,
) {
    val current = viewModel._uiState.value as? Content
    viewModel._uiState.value = Content(
        chatRows(messages?.toList().orEmpty(), typing),
        current?.isLoadingOlderMessages ?: false,
        canLoadOlder
    )
}

/**
 * The chat's rows, newest first (the list's index 0 is its bottom): the typing row, then one row
 * per message not removed. Messages of the same time keep their order.
 */
internal fun chatRows(messages: List<MessageData>, typing: Pair<String?, String?>?): List<ChatItem> {
    val rows = ArrayList<ChatItem>()
    if (typing != null) rows.add(TypingIndicator(typing.first, typing.second))
    messages.asReversed()
        .filter { it.id != null && it.removed != true }
        .sortedByDescending { it.created?.toLongOrNull() ?: 0L }
        .mapTo(rows) { it.toRow() }
    return rows
}

/** "a2u" is a message to the user; the created time is in seconds. */
private fun MessageData.toRow(): Message2 {
    val incoming = direction == "a2u"
    val from = messageFrom
    return Message2(
        messageId = id,
        direction = if (incoming) MessageDirection.INCOMING else MessageDirection.OUTGOING,
        sender = if (incoming && from != null) Sender(from.name, from.avatar) else null,
        timestampMs = (created?.toLongOrNull() ?: 0L) * 1000L,
        deliveryStatus = if (!incoming && "warning".equals(status, ignoreCase = true)) DeliveryStatus.FAILED else null,
        content = TextContent(body.orEmpty(), attachments.orEmpty().map { it.toAttachment() }),
        isBot = "bot".equals(from?.type, ignoreCase = true),
    )
}

private fun Attachment.toAttachment(): Attachment2 {
    val mime = mimeType.orEmpty()
    return if (mime.startsWith("image/")) {
        ImageAttachment(url.orEmpty())
    } else {
        FileAttachment(id.orEmpty(), filename.orEmpty(), mime, size, url.orEmpty(), NotDownloaded)
    }
}
