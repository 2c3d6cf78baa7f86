package app.workers

import androidx.datastore.preferences.core.intPreferencesKey

/**
 * Keys of the worker scheduler's DataStore ([dataStore]) that the notification workers write.
 */
object NotificationKeys {
    /** Written by CartNotificationWorker once it has posted the forgotten-cart notification. */
    val KEY = intPreferencesKey("cart_notification_posted")
}
