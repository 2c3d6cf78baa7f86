/*
 * Runs one deferred job chosen by an integer code, casting the untyped payload to the type that
 * code expects. The jobs flush a storage batch, move the cursor to the end of a phone field in one
 * of three screen bindings, save a string queue to shared preferences, finish a messaging request
 * with a warning, or merge a log file into an in-memory buffer. Unknown codes throw
 * IllegalArgumentException, and a payload of the wrong type fails its cast.
 */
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

import ru.alneria.sdk.map.MapView

import app.binding2.ContactFormBinding
import app.binding2.AuthBinding
import app.binding2.ConsentFormBinding
import app.di2.LogBuffer as LogStore
import app.messaging.IntentRequest
import app.payment.MissingBindingException
import app.injection2.AnalyticsStateStore as PreferenceQueue
import app.injection2.PerfmonDao
import app.crypto2.ComponentContainer

/** Runs one of several deferred tasks on [payload], selected by [callType]. */
class TaskRunnable(@JvmField val payload: Any?, @JvmField val callType: Int) : Runnable {

    /**
     * Writes each queued string followed by the separator from subTable, so items a and b with ","
     * are stored as "a,b,". The loop runs inside the deque's monitor, so other code that locks it
     * cannot change it during the join. commit() writes synchronously.
     */
    private fun saveQueue() {
        val queue = payload as PreferenceQueue
        synchronized(queue.queue as ArrayDeque<*>) {
            val editor = (queue.flags as SharedPreferences).edit()
            val key = queue.table as String
            val builder = StringBuilder()
            for (item in queue.queue as ArrayDeque<*>) {
                builder.append(item as String)
                builder.append(queue.subTable as String)
            }
            editor.putString(key, builder.toString()).commit()
        }
    }

    /**
     * A failed read counts as no saved lines. Buffered lines come first and at most 100 are kept,
     * so 80 buffered and 50 saved keep the 80 plus the first 20 saved. A failed write returns
     * before logFile and the rotation count are set.
     */
    private fun flushLog() {
        val directory = payload as File
        val file = File(directory, "carrot_sdk_log.txt")
        val saved = runCatching {
            if (file.exists()) {
                file.readLines()
            } else {
                emptyList()
            }
        }.getOrDefault(emptyList())
        synchronized(LogStore.lock) {
            val lines = LogStore.lines
            val merged = (lines + saved).take(100)
            lines.clear()
            lines.addAll(merged)
            runCatching {
                file.writeText(if (merged.isEmpty()) "" else merged.joinToString(separator = "\n", postfix = "\n"))
            }.onFailure { return }
        }
        LogStore.logFile = file
        app.di2.LogRotation.count = 0
    }

    override fun run() {
        when (callType) {
            // The perfmon mediator's storage (AnalyticsComponents schedules this kind) flushes its batch.
            3 -> ((payload as PerfmonDao).database as ComponentContainer).flush()

            4 -> {
                val screen = payload as ConsentFormBinding
                val container = screen.root
                val input = screen.phone
                input.setSelection(input.length())
            }

            5 -> {
                val editText = (payload as ContactFormBinding).phone
                editText.setSelection(editText.length())
            }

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
                // Completes the pending task with null unless it is already completed.
                request.completion.trySetResult(null)
            }

            14 -> flushLog()

            else -> throw IllegalArgumentException("callType $callType")
        }
    }
}
