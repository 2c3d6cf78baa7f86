package messaging

import app.lifecycle.AppContainer
import com.google.gson.JsonObject

/**
 * The chat SDK's bot-answer sender (app/chat/presenter/ReplyDialogCoroutine): the user's answer to a
 * bot message goes to the chat server as the message's meta data, one key with its value, through
 * the container's API service (the call the message rating makes, app/chat/util/MessageUtils). A
 * failure is thrown to the caller, which logs it.
 */
object MessageSender {
    suspend fun send(messageId: String, key: String, value: String) {
        val metaData = JsonObject()
        metaData.addProperty(key, value)
        AppContainer.instance.services().messagesApi.api.rateMessage(messageId, metaData)
    }
}
