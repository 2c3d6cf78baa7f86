/*
 * Background work that posts a high-importance reminder notification when the cart count query
 * returns more than zero and the CAN_SHOW_FORGOTTEN_CART parameter allows it. The notification
 * opens NavigationActivity on a cart link. After posting, the worker writes 2 under
 * NotificationKeys.KEY in the app's DataStore. Every run that completes returns success, so
 * WorkManager never retries it.
 */
package com.cyroren.pz.repository.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.datastore.preferences.core.edit
import androidx.room.util.performSuspending
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data2.ItemsRepository
import app.data2.ParameterRepository
import app.data3.ConnectionQuery
import app.workers.NotificationKeys
import app.workers.dataStore
import com.cyroren.pz.R
import com.cyroren.pz.ui.navigation.NavigationActivity

class CartNotificationWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val itemsRepository: ItemsRepository,
    private val parametersRepository: ParameterRepository
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        val parameter = parametersRepository.fetchParameters("CAN_SHOW_FORGOTTEN_CART")
        // Only the exact strings "true" and "false" parse. A missing parameter, a null value or
        // text such as "TRUE" or "1" leaves the reminder allowed.
        val canShowCartYet = parameter?.value?.toBooleanStrictOrNull() ?: true
        // The result is cast with as Number, so a null or non-numeric query result throws here and
        // the work fails.
        val cartItemsCount = (performSuspending(
            itemsRepository.itemsDao.database,
            true,
            false,
            ConnectionQuery(18)
        ) as Number).toInt()
        if (cartItemsCount > 0 && canShowCartYet) {
            // Получение системной службы для управления уведомлениями
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist only from API 26, and creating an existing channel again has no
            // effect. This id must match the channel id passed to the builder below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelName =
                    applicationContext.getString(R.string.channel_name)

                // Создание канала уведомлений для Android 8.0 и выше
                val channel = NotificationChannel(
                    "channel_id",
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager.createNotificationChannel(channel)
            }
            val intent = Intent(applicationContext, NavigationActivity::class.java).apply {
                data = Uri.parse("https://api.shop.example/cart/")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // FLAG_IMMUTABLE is required from Android 12. With request code 0 and
            // FLAG_UPDATE_CURRENT, repeated runs reuse one PendingIntent and update its intent.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val notification = NotificationCompat.Builder(applicationContext, "channel_id")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("Упс… вы что-то забыли \uD83D\uDED2")
                .setContentText("Успейте оформить покупку")
                .setContentIntent(pendingIntent)
                .setPriority(NotificationManager.IMPORTANCE_HIGH)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .build()
            // Because the id is fixed at 1001, a later run replaces the earlier reminder instead
            // of adding a second one.
            notificationManager.notify(1001, notification)
            applicationContext.dataStore.edit {
                it[NotificationKeys.KEY] = 2
            }
        }

        return Result.success()
    }
}
