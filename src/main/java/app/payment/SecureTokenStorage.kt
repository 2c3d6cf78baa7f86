/*
 * Declares a Preferences DataStore on Context, kept in a .pb file. Its reads go through
 * SafeReadSerializer wrapped around a RecoverySerializer, and a corrupt file is replaced through
 * the replaceFile handler. The store runs in its own IO scope, which has a SupervisorJob and an
 * exception handler that drops uncaught errors. Because of the SupervisorJob, one failing child
 * does not cancel the others.
 */
package app.payment

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import app.datastore.recovery.RecoverySerializer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Preferences DataStore that holds the secure token.
 */
private const val DATASTORE_NAME = "spay_secure_token_prefs"        // DataStore file name

/**
 * The same scope is exposed as secureTokenScope, so work launched there shares this dispatcher and
 * this failure handling.
 */
private val dataStoreScope = CoroutineScope(
    Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, _ -> }
)

internal val Context.encryptedDataStore: DataStore<Preferences> by dataStore(
    fileName = "$DATASTORE_NAME.pb",
    serializer = SafeReadSerializer(RecoverySerializer(PreferencesSerializer, 2)),
    corruptionHandler = ReplaceFileCorruptionHandler(
        CorruptionHandlers.replaceFile
    ),
    scope = dataStoreScope
)

/** The secure-token store's scope, for the SDK's start-up (ContextBootstrap) to run in. */
internal val secureTokenScope: CoroutineScope get() = dataStoreScope
