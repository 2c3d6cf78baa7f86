package app.device

import android.content.SharedPreferences
import android.location.LocationManager
import android.util.Log
import android.view.View

import androidx.lifecycle.ProcessLifecycleOwner

import io.jaldafen.android.models.UserProperty

import java.io.File
import java.util.ArrayDeque
import java.util.Collections

import kotlinx.coroutines.launch

import ru.alneria.sdk.Cleaner
import ru.alneria.sdk.map.MapView

import app.binding2.ContactFormBinding
import app.binding2.AuthBinding
import app.binding2.ConsentFormBinding
import app.lifecycle.SdkState
import app.di2.LogBuffer as LogStore
import app.messaging.IntentRequest
import app.observer.LifecycleHook
import app.payment.TdsBinding
import app.payment.TdsFragment
import app.payment.MissingBindingException
import app.session.SessionMonitor
import app.injection2.AnalyticsStateStore as PreferenceQueue
import app.injection2.PerfmonDao
import app.crypto2.ComponentContainer

/** Runs one of several deferred tasks on [payload], selected by [callType]. */
class TaskRunnable(@JvmField val payload: Any?, @JvmField val callType: Int) : Runnable {

    /**
     * Writes every queued item into a single preference string, holding the deque's lock so
     * iteration sees no concurrent change.
     */
    private fun saveQueue() {
        val queue = payload as PreferenceQueue
        synchronized(queue.queue as ArrayDeque<*>) {
            val editor = (queue.flags as SharedPreferences).edit()
            val key = queue.table as String
            val builder = StringBuilder()
            for (item in queue.queue as ArrayDeque<*>) {
                builder.append(item as String)
                // The separator follows every item, including the last, so "a" and "b" are saved
                // as "a;b;" when it is ";".
                builder.append(queue.subTable as String)
            }
            // commit() writes synchronously before returning, unlike apply().
            editor.putString(key, builder.toString()).commit()
        }
    }

    private fun flushLog() {
        val directory = payload as File
        val file = File(directory, "carrot_sdk_log.txt")
        // An unreadable log file counts as empty rather than failing the flush.
        val saved = runCatching {
            if (file.exists()) {
                file.readLines()
            } else {
                emptyList()
            }
        }.getOrDefault(emptyList())
        synchronized(LogStore.lock) {
            val lines = LogStore.lines
            // In-memory lines come before file lines, and only 100 are kept. With 30 in memory and
            // 90 saved, the last 20 saved lines are dropped.
            val merged = (lines + saved).take(100)
            lines.clear()
            lines.addAll(merged)
            runCatching {
                // An empty log writes an empty file instead of a lone newline. Otherwise every
                // line ends with a newline.
                file.writeText(if (merged.isEmpty()) "" else merged.joinToString(separator = "\n", postfix = "\n"))
            }
        }
        // Runs after the write, so pending writes reset only once the file is up to date.
        LogStore.logFile = file
        LogStore.pendingWrites = 0
    }

    override fun run() {
        when (callType) {
            0 -> {
                val starter = payload as LocationStarter
                val tracker = starter.tracker
                try {
                    val context = tracker.context
                    // A missing location service or a denied permission skips registration
                    // silently.
                    val locationManager = context.getSystemService("location") as LocationManager?
                    if (locationManager != null && Permissions.isGranted(context, "android.permission.ACCESS_FINE_LOCATION")
                        && Permissions.isGranted(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                        val gpsEnabled = locationManager.isProviderEnabled("gps")
                        val passiveEnabled = locationManager.isProviderEnabled("passive")
                        val networkEnabled = locationManager.isProviderEnabled("network")
                        // The same tracker listens on every enabled provider, each limited to
                        // updates at least 10 seconds and 10000 metres apart.
                        if (gpsEnabled || networkEnabled || passiveEnabled) {
                            if (gpsEnabled) {
                                locationManager.requestLocationUpdates("gps", 10000L, 10000.0f, starter.tracker)
                            }
                            if (passiveEnabled) {
                                locationManager.requestLocationUpdates("passive", 10000L, 10000.0f, starter.tracker)
                            }
                            if (networkEnabled) {
                                locationManager.requestLocationUpdates("network", 10000L, 10000.0f, starter.tracker)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Location updates are optional; failures are ignored.
                }
            }

            1 -> {
                val handler: ModeHandler = payload as SyncedModeHandler
                // Locking the handler keeps applyMode from interleaving with other code
                // synchronized on it.
                synchronized(handler) {
                    handler.applyMode(handler.modeSource.mode, true)
                }
            }

            2 -> platform.mobile.clickstream.crash.jni.i_2.a(payload as platform.mobile.clickstream.crash.jni.i_2)

            // The perfmon mediator's storage (AnalyticsComponents schedules this kind) flushes its batch.
            3 -> ((payload as PerfmonDao).database as ComponentContainer).flush()

            4 -> {
                val screen = payload as ConsentFormBinding
                val container = screen.root
                val input = screen.phone
                // Moves the cursor to the end of the current text.
                input.setSelection(input.length())
            }

            5 -> {
                val editText = (payload as ContactFormBinding).phone
                editText.setSelection(editText.length())
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                val userProperty = payload as List<UserProperty>
                // Initialization is checked before the repository is read.
                SdkState.checkInitialized()
                val repository = SdkState.repository
                // The update runs asynchronously in the repository scope, so run() returns before
                // it finishes.
                repository.scope.launch { repository.updateUserProperties(userProperty) }
            }

            7 -> {
                val userProperty = payload as UserProperty
                SdkState.checkInitialized()
                val repository = SdkState.repository
                val list = Collections.singletonList(userProperty)
                repository.scope.launch { repository.updateUserProperties(list) }
            }

            8 -> {
                val monitor = payload as SessionMonitor
                // Lifecycle observers must be added on the main thread.
                ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleHook(monitor, 3))
            }

            9 -> Cleaner.a(payload as Cleaner)

            10 -> MapView.d(payload as MapView)

            11 -> {
                val screen = payload as AuthBinding
                val root = screen.root
                val inputField = screen.phoneEt
                inputField.setSelection(inputField.length())
            }

            12 -> saveQueue()

            13 -> {
                val request = payload as IntentRequest
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.action + " finishing.")
                // trySetResult leaves an already completed task unchanged instead of throwing.
                request.completion.trySetResult(null)
            }

            14 -> flushLog()

            else -> {
                val fragment = payload as TdsFragment
                // Views are touched only while the fragment is attached. A missing binding then
                // throws.
                if (fragment.isAdded) {
                    val binding = fragment.binding ?: throw MissingBindingException
                    val tdsBinding = binding as TdsBinding
                    tdsBinding.spayTdsBindingWv.visibility = View.VISIBLE
                    tdsBinding.spayTdsBindingLoading.visibility = View.GONE
                }
            }
        }
    }
}
