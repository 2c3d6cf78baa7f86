/*
 * Coroutine helpers for the chat and order screens: loading a conversation's messages into the
 * shared message store, building pending outgoing reply and attachment drafts, collecting an order
 * flow and scrolling a list back to the top. The two draft builders read the store's last message
 * time, so a new draft sorts after every stored message. They then pass the draft to MessageUtils2
 * only when the conversation can be fetched. The loader hides the chat view's loading indicator
 * whether it succeeds, fails or is cancelled.
 */
package app.chat.presenter

import androidx.compose.foundation.lazy.LazyListState
import app.chat.ChatFragment
import app.chat.util.MessageUtils2
import app.chat.util.SdkUtils
import app.data2.OrderStoreTarget
import app.di2.AppLogger
import app.net.ConnectivityMonitor
import app.session.SuspendDispatchBlock
import com.google.gson.Gson
import app.conversations.ConversationFetcher
import io.jaldafen.android.lib.models.Admin
import io.jaldafen.android.lib.network.responses.messages.Attachment
import io.jaldafen.android.lib.network.responses.messages.MessageData
import java.util.Locale
import java.util.concurrent.CancellationException
import org.json.JSONObject
import ui.order_details.OrderDetailsViewModel
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow
import app.lifecycle.AppContainer
import app.lifecycle.messageStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull as P

/**
 * Fetches the conversation, asks SdkUtils for its messages and adds them to the store, with
 * isFirstPage passed through.
 */
suspend fun ChatPresenter.loadConversation(conversationId: String, isFirstPage: Boolean) {
    try {
        if (!ConnectivityMonitor.isConnected()) {
            // Waits at most 15 s before fetching
            P(15000L, SuspendDispatchBlock(2, 2, null) as suspend CoroutineScope.() -> Any?)
        }
        val conversation = ConversationFetcher.getConversation(conversationId)
        // A missing conversation leaves response null, so nothing is stored, but the loading
        // indicator is still hidden.
        val response = conversation?.let { SdkUtils.getMessages(it) }
        if (response != null) {
            val messages = ArrayList<MessageData>()
            messages.addAll(response.data)
            AppContainer.messageStore().addMessages(messages, isFirstPage)
        }
    } catch (ex: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being logged as an error
        // below.
        throw ex
    } catch (ex: Throwable) {
        AppLogger.error("Conversations", ex.toString(), ex)
    } finally {
        getView()?.let { (it as ChatFragment).hideLoading() }
    }
}

suspend fun buildReplyMessage(conversationId: String, text: String, isFirst: Boolean): MessageData {
    val conversation = ConversationFetcher.getConversation(conversationId)

    val now = System.currentTimeMillis() / 1000
    val timelineNow = AppContainer.messageStore().lastMessageTime() + 1L
    val lastUpdateEpoch = conversation?.lastUpdate?.toLongOrNull() ?: 0L
    // Takes the latest of wall-clock seconds, last stored message plus one and the conversation's
    // last update; e.g. now 1000, last message 1005 and lastUpdate "900" give 1006. A non-numeric
    // lastUpdate counts as 0.
    val timestamp = maxOf(maxOf(now, timelineNow), lastUpdateEpoch)

    val draft = MessageData()
    val createdAt = timestamp.toString()
    // The same seconds string serves as id, created and randomId.
    draft.id = createdAt
    draft.body = text.replace("\n", "<br/>")
    draft.conversation = conversationId
    draft.created = createdAt
    draft.sentVia = "sdk_android"
    draft.direction = "u2a"
    draft.isFirst = isFirst
    draft.randomId = createdAt
    draft.type = "reply_user"
    draft.status = "LOADING".lowercase(Locale.getDefault())
    // The JSON snapshot is taken once all fields are set, so changes applyMessage may make
    // afterwards are not in it.
    draft.sourceJsonData = JSONObject(Gson().toJson(draft))

    if (conversation != null) {
        MessageUtils2.applyMessage(conversationId, draft, conversation)
    }
    return draft
}

suspend fun buildAttachmentMessage(conversationId: String, attachment: Attachment, isFirst: Boolean): MessageData {
    val conversation = ConversationFetcher.getConversation(conversationId)

    val now = System.currentTimeMillis() / 1000
    val timelineNow = AppContainer.messageStore().lastMessageTime() + 1L
    // Unlike the text reply, the conversation's last update is not considered here.
    val timestamp = maxOf(now, timelineNow).toString()

    val admin = Admin()
    // Without a conversation, the sender falls back to the conversation id and empty strings. With
    // a conversation but no last part, avatar, type and name become null.
    admin.id = if (conversation == null) conversationId else conversation.id
    admin.avatar = if (conversation == null) "" else conversation.partLast?.messageFrom?.avatar
    admin.type = if (conversation == null) "" else conversation.partLast?.messageFrom?.type
    admin.name = if (conversation == null) "" else conversation.partLast?.messageFrom?.name

    val attachments = ArrayList<Attachment>()
    // The caller's attachment object is marked loaded in place.
    attachment.status = "loaded"
    attachments.add(attachment)

    val draft = MessageData()
    draft.id = timestamp
    draft.body = ""
    draft.conversation = conversationId
    draft.created = timestamp
    draft.randomId = timestamp
    draft.sentVia = "sdk_android"
    draft.direction = "u2a"
    draft.isFirst = isFirst
    draft.type = "reply_user"
    draft.status = "LOADING".lowercase(Locale.getDefault())
    draft.attachments = attachments
    draft.messageFrom = admin
    draft.sourceJsonData = JSONObject(Gson().toJson(draft))

    if (conversation != null) {
        MessageUtils2.applyMessage(conversationId, draft, conversation)
    }
    return draft
}

/**
 * Suspends until the order flow completes, forwarding each Resource to resourceChannel.
 */
suspend fun OrderDetailsViewModel.fetchOrderDetails(orderId: String, isCertificate: Boolean) {
    (OrderStoreTarget(isCertificate, null, ordersRepository, orderId).createFlow() as Flow<Resource<Order>>).collect(resourceChannel)
}

suspend fun scrollToTopIfNeeded(shouldScroll: Boolean, canScroll: () -> Boolean, listState: LazyListState) {
    // canScroll is called only when shouldScroll is true.
    if (shouldScroll && canScroll()) {
        listState.animateScrollToItem(0)
    }
}
