/*
 * Turns a push data map into a posted notification. run performs the steps in a fixed order, and
 * they share state through private fields. parseData reads the payload, and prepareNotification
 * builds the tap intent and the numeric id from it. downloadImage then fetches the optional
 * picture, and buildNotification fills the two custom layouts. When asked, delivered status goes
 * to PushClient in the background, and the notification is posted only if notifications are
 * enabled.
 */
package app.delivery

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import com.cyroren.pz.R
import com.cyroren.pz.ui.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.random.Random

internal class PushNotificationTask(
    private val context: Context,
    private val data: Map<String, String>,
    private val service: PushClient,
) {
    // Data payload fields
    private var notificationId: String? = null
    private var title: String? = null
    private var body: String? = null
    private var type: String? = null
    private var imageUrl: String? = null
    private var sendDelivered: Boolean? = null

    private fun parseData() {
        notificationId = data["notification_id"]
        title = data["title"]
        body = data["body"]
        type = data["type"]
        imageUrl = data["image_url_android"]
        // Only the exact strings "true" or "false" parse; "TRUE", "1" or a missing key leave null,
        // which run treats as not asked.
        sendDelivered = data["send_delivered"]?.toBooleanStrictOrNull()
    }

    /**
     * Holds 0 until prepareNotification runs; it is both the PendingIntent request code and the id
     * passed to notify.
     */
    private var notificationIdValue: Int = 0
    private var deeplink: String? = null
    private var contentIntent: PendingIntent? = null
    private fun prepareNotification() {
        val intent = Intent(context, SplashActivity::class.java).apply {
            // If SplashActivity is already in the task, the activities above it are closed and
            // that instance receives the intent.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The label is needed: inside apply, a bare data would be the Intent's own Uri
            // property, not the payload map.
            this@PushNotificationTask.data.forEach { (key, value) ->
                putExtra(key, value)
            }
        }

        deeplink = data["deeplink"]?.takeIf { it.isNotBlank() }
            ?: data["link"]?.takeIf { it.isNotBlank() }
            ?: data["url"]?.takeIf { it.isNotBlank() }
        deeplink?.let { link ->
            intent.data = Uri.parse(link)
        }
        // Without an id, a fresh random one is drawn from the default generator
        notificationIdValue = notificationId?.takeIf { it.isNotEmpty() }?.toInt() ?: Random.nextInt()
        // Using the notification id as request code gives each notification its own PendingIntent,
        // since extras alone don't make two pending intents distinct.
        contentIntent = PendingIntent.getActivity(
            context,
            notificationIdValue,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 a mutability flag must be given; ONE_SHOT lets the intent fire
                // only once.
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
            } else {
                PendingIntent.FLAG_ONE_SHOT
            }
        )
    }

    private var dImage: Bitmap? = null

    private suspend fun downloadImage(url: String?) {
        // A null url leaves dImage null; a load whose result carries no drawable also gives null,
        // and the layouts then hide the image.
        dImage = url?.let { u ->
            val drawable = context.imageLoader.execute(ImageRequest.Builder(context).data(u).build()).drawable
            drawable?.toBitmap()
        }
    }

    private fun buildNotification(): NotificationCompat.Builder {
        val t = title
        val b = body

        val contentView = RemoteViews(context.packageName, R.layout.notification)
        contentView.setTextViewText(androidx.media.R.id.title, t)
        contentView.setTextViewText(R.id.message, b)

        // With no image the view is set to GONE, so it takes no space in the layout.
        if (dImage != null) {
            contentView.setImageViewBitmap(R.id.image, dImage)
            contentView.setViewVisibility(R.id.image, View.VISIBLE)
        } else {
            contentView.setViewVisibility(R.id.image, View.GONE)
        }

        val bigContentView = RemoteViews(context.packageName, R.layout.notification_extended)
        bigContentView.setTextViewText(androidx.media.R.id.title, t)
        bigContentView.setTextViewText(R.id.message, b)
        if (dImage != null) {
            bigContentView.setImageViewBitmap(R.id.image, dImage)
            bigContentView.setViewVisibility(R.id.image, View.VISIBLE)
        } else {
            bigContentView.setViewVisibility(R.id.image, View.GONE)
        }

        return NotificationCompat.Builder(context, context.resources.getString(R.string.default_notification_channel_id))
            .setSmallIcon(2131231527)
            .setColor(ContextCompat.getColor(context, R.color.notification_background))
            .setContentTitle(t)
            .setContentText(b)
            .setCustomContentView(contentView)
            .setCustomBigContentView(bigContentView)
            .setContent(contentView)
            .setAutoCancel(true)
            .setSound(
                RingtoneManager.getDefaultUri(
                    RingtoneManager
                        .TYPE_NOTIFICATION,
                ),
            )
            .setContentIntent(contentIntent)
            .setPriority(4)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
    }

    /**
     * parseData must run first, and contentIntent and dImage must be set before buildNotification
     * reads them.
     */
    suspend fun run() {
        parseData()
        prepareNotification()
        downloadImage(imageUrl)
        val notification = buildNotification()

        if (sendDelivered == true && notificationId != null && type != null) {
            // The scope is not tied to run, so run doesn't wait for it, and the status is sent
            // even when the notification isn't shown.
            CoroutineScope(Dispatchers.IO).launch {
                service.sendDeliveredStatus(notificationId!!, type!!)
            }
        }

        val nm = NotificationManagerCompat.from(context)
        if (nm.areNotificationsEnabled()) {
            // Posting with an id that is already shown replaces that notification. A random
            // fallback id rarely matches one already shown.
            nm.notify(notificationIdValue, notification.build())
        }
    }
}
