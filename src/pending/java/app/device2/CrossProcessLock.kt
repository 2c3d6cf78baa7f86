/*
 * Holds two untyped slots, state and store, whose meaning depends on the constructor used, and
 * each method casts them back. The pairs are a file channel with its lock for acquire and
 * release2, a key list with a binding map for getListForKey and findAssignable, dependency objects
 * for unregister, or a keyset name with a preferences editor. Calling a method on an instance
 * built by a non-matching constructor throws ClassCastException.
 */
package app.device2

import analytics.Lazy
import android.content.ComponentCallbacks
import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import app.core.contracts.CallbackUnregistrar
import config.ConfigSource
import config.ConfigStore
import config.DefaultErrorHandler
import config.NoOpLogger
import di.AppComponent
import app.injection.SwitchProviderFactory
import registry.ServiceBinding
import app.search.SearchFragment
import settings.SettingsManager
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

class CrossProcessLock : CallbackUnregistrar {

    val state: Any?
    val store: Any?

    constructor(state: Any?, store: Any?) {
        this.state = state
        this.store = store
    }

    constructor(lazy: Lazy?, settingsManager: SettingsManager) {
        this.state = lazy
        store = settingsManager
    }

    /**
     * Kind 6 fills both slots with AtomicInteger; any other value creates the empty key list and
     * binding map.
     */
    constructor(kind: Int) {
        when (kind) {
            6 -> {
                state = AtomicInteger()
                store = AtomicInteger()
            }
            else -> {
                state = ArrayList<String>()
                store = HashMap<String, MutableList<ServiceBinding>>()
            }
        }
    }

    /**
     * A null fileName selects the default shared preferences; otherwise the named file opens in
     * private mode (0). Both go through the application context.
     */
    constructor(context: Context, keysetName: String?, fileName: String?) {
        if (keysetName == null) {
            throw IllegalArgumentException("keysetName cannot be null")
        }
        store = keysetName
        val applicationContext = context.applicationContext
        state = if (fileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        } else {
            applicationContext.getSharedPreferences(fileName, 0).edit()
        }
    }

    constructor(source: ConfigSource?, configStore: ConfigStore?) {
        // Reads the shared instances; the values are not used here.
        val defaultErrorHandler = DefaultErrorHandler
        val noOpLogger = NoOpLogger
        state = source
        store = configStore
    }

    companion object {
        @JvmStatic
        fun acquire(context: Context): CrossProcessLock? {
            var lockFile: File? = null
            var rwChannel: FileChannel? = null
            var lock: FileLock? = null
            return try {
                lockFile = File(context.filesDir, "generatefid.lock")
                rwChannel = RandomAccessFile(lockFile, "rw").channel
                lock = rwChannel.lock()
                CrossProcessLock(rwChannel, lock)
            } catch (e: Throwable) {
                // Only IO failures, any Error and overlapping-lock errors become a null return;
                // other throwables are rethrown.
                if (!isLockError(e)) {
                    throw e;
                }
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    e,
                );
                // Frees only what was created before the failure and ignores further IO errors, so
                // the null return is still reached.
                lock?.let {
                    try {
                        it.release()
                    } catch (ignored: IOException) {
                    }
                }

                rwChannel?.let {
                    try {
                        it.close()
                    } catch (ignored: IOException) {
                    }
                }

                null
            }
        }

        /**
         * OverlappingFileLockException means this JVM already holds an overlapping lock on the
         * file.
         */
        private fun isLockError(t: Throwable): Boolean {
            return t is IOException
                    || t is Error
                    || t is OverlappingFileLockException
        }
    }

    /**
     * The lock is released before the channel is closed; an IOException is logged and not
     * rethrown.
     */
    fun release2() {
        try {
            (store as FileLock).release()
            (state as FileChannel).close()
        } catch (e: IOException) {
            Log.e(
                "CrossProcessLock",
                "encountered error while releasing, ignoring",
                e,
            )
        }
    }

    /**
     * callbacks must be a SearchFragment, store a SwitchProviderFactory and state an AppComponent.
     */
    override fun unregister(callbacks: ComponentCallbacks) {
        val fragment = callbacks as SearchFragment
        fragment.factoryMap = (store as SwitchProviderFactory).createFactoryMap()
        fragment.factory = (state as AppComponent).viewModelFactory.get()
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun getListForKey(key: String): MutableList<ServiceBinding> {
        val keys = state as ArrayList<String>
        if (!keys.contains(key)) {
            keys.add(key)
        }
        val map = store as HashMap<String, MutableList<ServiceBinding>>
        return map.getOrPut(key) { mutableListOf() }
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun findAssignable(inType: Class<*>, outType: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()

        for (key in state as ArrayList<String>) {
            // A key with no map entry is skipped.
            val list = (store as HashMap<String, MutableList<ServiceBinding>>)[key] ?: continue
            for (binding in list) {
                if (binding.registeredType.isAssignableFrom(inType)
                    && outType.isAssignableFrom(binding.implType)
                    && binding.implType !in result
                ) {
                    result.add(binding.implType)
                }
            }
        }
        return result
    }
}
