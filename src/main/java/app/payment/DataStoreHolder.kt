/*
 * Provides one Preferences DataStore per process as a Context extension; a corrupted file is
 * replaced with empty preferences, and file work runs on an IO scope whose failures are swallowed.
 */
package app.payment

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * SupervisorJob keeps one failed child from cancelling the store's scope, and the empty handler
 * drops uncaught errors rather than crashing.
 */
private val dataStoreScope = CoroutineScope(
    context = Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, _ -> }
)

val Context.dataStore by preferencesDataStore(
    name = "__spay_datastore_preferences__",
    corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
    scope = dataStoreScope
)
