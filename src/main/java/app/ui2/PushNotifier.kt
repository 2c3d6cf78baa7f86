/*
 * The chat SDK's push notifier: app.messages.MessageStore hands it each chat message it receives
 * (its id, conversation, sender's name as title, preview text, source and conversation type), and
 * it posts a notification on the app's notification channel that opens the conversation through the
 * SDK's PushTapActivity ("conversation_id"). One notification per message (keyed by its id); none
 * while the SDK is not set up or the user has turned notifications off.
 */
package app.ui2

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.lifecycle.AppContainer
import com.cyroren.pz.R
import io.jaldafen.android.presentation.mvp.notifications.PushTapActivity

class PushNotifier private constructor() {
    suspend fun showNotification(
        messageId: String,
        conversationId: String,
        title: String?,
        body: String?,
        source: String?,
        conversationType: String?,
    ) {
        if (!AppContainer.isInit()) return
        val context = AppContainer.instance.context ?: return
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return
        val intent = Intent(context, PushTapActivity::class.java)
            .putExtra("conversation_id", conversationId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val contentIntent = PendingIntent.getActivity(
            context, messageId.hashCode(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id))
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        try {
            manager.notify(messageId.hashCode(), notification)
        } catch (e: SecurityException) {
            // Without the notification permission nothing is posted.
        }
    }

    companion object {
        private val instance = PushNotifier()

        @JvmStatic
        fun getInstance(): PushNotifier = instance
    }
}
