/*
 * Handles an exception caught while reading a preferences data flow: it logs the error and emits a
 * fallback so collectors get a value instead of the exception. Index 0 emits empty preferences;
 * index 1 and any other index emit null.
 */
package app.datastore.recovery

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFactory
import app.logging.LogPriority
import app.logging.Logger

class CatchErrorLambda(val switchIndex: Int) {
    suspend fun invoke(collector: cn.k_2<Preferences?>, exception: Throwable) {
        when (switchIndex) {
            0 -> {
                Log.e("FirebaseSessionsRepo", "Error reading stored session data.", exception)
                val emptyPrefs = PreferencesFactory.createEmpty()
                collector.emit(emptyPrefs)
            }
            1 -> {
                val error = LogPriority.ERROR
                val logger = Logger.a
                // Only the message string carries the exception here, so its stack trace is not
                // passed on.
                Logger.b("EncryptedDataStore::getDataFlow catch error " + exception, null, error, null, 10)
                collector.emit(null)
            }
            else -> {
                val error2 = LogPriority.ERROR
                val logger2 = Logger.a
                Logger.b("DataStore::getDataFlow catch error " + exception, null, error2, null, 10)
                collector.emit(null)
            }
        }
    }
}
