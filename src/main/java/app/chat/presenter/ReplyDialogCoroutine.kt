/*
 * Sends a dialog answer for a message on a coroutine and resets the presenter's isSending flag on
 * every path.
 */
package app.chat.presenter

import app.audio.DescriptorFactory
import app.chat.ChatFragment
import app.chat.util.BitmapUtils
import messaging.MessageSender

suspend fun ChatPresenter.replyDialogCoroutine(messageId: String, key: String, value: String) {
    try {
        val message = BitmapUtils.getMessage(messageId)
        // A local message that already has an answer action is not sent again.
        if (message != null && message.messageMetaData.answerActionId != null) {
            isSending = false
            return
        }
        // The error is shown only when there is no local message yet
        val showErrorOnFailure = message == null
        try {
            MessageSender.send(messageId, key, value)
        } catch (th: Throwable) {
            DescriptorFactory.logMessage("DialogPresenter", th.toString())
            if (showErrorOnFailure) {
                getView()?.let { (it as ChatFragment).showError() }
            }
        }
        // Reached after both success and a logged send failure.
        isSending = false
    } catch (th2: Throwable) {
        DescriptorFactory.logMessage("DialogPresenter", th2.toString())
        isSending = false
    }
}
