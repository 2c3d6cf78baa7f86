package prefs

import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Whether a forgotten-cart reminder may be scheduled when the app goes to the background; the app
 * object reads it from the worker scheduler's DataStore (app.workers.dataStore).
 */
val cartNotificationKey = booleanPreferencesKey("cart_notification")
