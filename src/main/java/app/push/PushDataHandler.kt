package app.push

import android.content.Context
import app.delivery.PushClient
import app.delivery.PushNotificationTask
import kotlinx.coroutines.runBlocking

/**
 * Turns a push data payload into a posted notification, for either push service. The services call
 * it from their message callback, which runs off the main thread, so it finishes before returning.
 */
object PushDataHandler {
    @JvmStatic
    fun handle(context: Context, client: PushClient, data: Map<String, String>) {
        runBlocking {
            PushNotificationTask(context, data, client).run()
        }
    }
}
