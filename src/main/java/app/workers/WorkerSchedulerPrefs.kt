/*
 * Exposes one preferences DataStore named worker_scheduler on every Context through the single
 * shared delegate.
 */
package app.workers

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore by WorkerSchedulerPrefs.dataStoreDelegate

object WorkerSchedulerPrefs {

    val dataStoreDelegate = preferencesDataStore(name = "worker_scheduler")
}
