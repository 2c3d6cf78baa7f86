/*
 * The chat SDK's message mapper: a stored FailSendingMessage row (the SDK database's unsent message,
 * CarrotSdkDB) back into the chat message it was saved from. bodyJson and messageFrom are stored as
 * JSON text.
 */
package mappers

import app.inject.provider.FailSendingMessageEntity
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.jaldafen.android.lib.models.Admin
import io.jaldafen.android.lib.network.responses.messages.MessageData

object MessageMapper {
    @JvmStatic
    fun toMessage(entity: FailSendingMessageEntity): MessageData {
        val message = MessageData()
        message.setId(entity.id)
        message.setRandomId(entity.randomId)
        message.setConversation(entity.conversationId)
        message.setCreated(entity.created)
        message.setBody(entity.body)
        message.setBodyJson(entity.bodyJson?.let { JsonParser.parseString(it) })
        message.setRead(entity.read)
        message.setType(entity.type)
        message.setSentVia(entity.sentVia)
        message.setFirst(entity.first == true)
        message.setDirection(entity.direction)
        message.setStatus(entity.status)
        message.setReplyType(entity.replyType)
        message.setMessageFrom(entity.messageFrom?.let { Gson().fromJson(it, Admin::class.java) })
        return message
    }
}
