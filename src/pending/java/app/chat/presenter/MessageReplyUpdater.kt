/*
 * Looks up a message by messageId, fetches a default config value and runs AppCoroutine on the IO
 * dispatcher with appId, userId and that value to get a replied flag. On success the flag is
 * written into the message's metadata and loading is cleared. On failure the message's status
 * becomes "warning" instead.
 */
package app.chat.presenter

import app.async.AppCoroutine
import storage.MessageStorage
import app.chat.util.BitmapUtils
import app.chat.util.MessagingUtils
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MessageReplyUpdater(
    private val messageId: String,
    private val appId: String,
    private val userId: String,
) {

    suspend fun updateReply(scope: CoroutineScope) {

        val replied: Boolean
        try {
            // A missing message or config returns early, so nothing is stored.
            val messageData = BitmapUtils.getMessage(messageId) ?: return
            val id = messageData.id
            com.bumptech.glide.c.h(id)

            val cfg = MessagingUtils.fetchDefaultConfig() ?: return
            val value = cfg.value
            replied = withContext(Dispatchers.IO) {
                AppCoroutine(appId, userId, value)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels instead of flagging the
            // message.
            throw e
        } catch (e: Throwable) {
            // Mark the message with a warning status when the reply state could not be resolved
            val msg = runCatching { BitmapUtils.getMessage(messageId) }.getOrNull()
            if (msg?.id != null) {
                // runCatching discards any error here, so the catch block cannot throw.
                runCatching {
                    val locale = Locale.ROOT
                    // Locale.ROOT keeps the lowercasing the same under every device locale.
                    val lowerCase = "WARNING".toLowerCase(locale)
                    msg.status = lowerCase
                    MessageStorage.getInstance().updateMessage(msg)
                }
            }
            return
        }
        com.bumptech.glide.c.g(messageId, replied)

        // The message is read again after the IO call, and only a message with metadata is updated
        // and saved.
        val msg = BitmapUtils.getMessage(messageId)
        if (msg?.messageMetaData != null) {
            val meta = msg.messageMetaData
            meta?.setReplied(replied)
            meta?.setLoading(false)
            msg.messageMetaData = meta
            MessageStorage.getInstance().updateMessage(msg)
        }
    }
}
