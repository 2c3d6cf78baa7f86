/*
 * Combines several unrelated callback interfaces in one class, where the integer kind and three
 * untyped values choose the action, so each method casts its values to the types its action needs.
 * The largest part is a SQLite event store. apply kind 8 writes an event with its context, payload
 * chunks and metadata. Kind 9 reads events back and joins chunked payloads, and any other kind
 * builds client metrics from dropped-event counts. execute logs, runs kind 8 inside the store's
 * transaction, then schedules the context; the other methods forward to futures, coroutines, host
 * responses, transitions, fragment results and token storage.
 */
package androidx.car.app.utils

import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.car.app.IOnDoneCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.transition.Transition
import androidx.transition.TransitionSteps
import app.support.AppUtils
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.util.PriorityMapping
import eventstore.ClientSubscriber
import eventstore.EventSink
import eventstore.StoreConfig
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as DropReason
import app.main.NavigationAction
import scheduling.TaskExecutor
import support.IntentDispatcher
import support.MessagingState
import support.TokenEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

/**
 * Callback that performs one of several actions, selected by [kind], on the values it was created with.
 */
class SwitchCallback private constructor(
    val kind: Int,
    val firstValue: Any?,
    val secondValue: Any?,
    val thirdValue: Any?,
) : RemoteUtils.RemoteCall<Any?>, Consumer<Any>, CancellationSignal.OnCancelListener,
    CallbackToFutureAdapter.Resolver<Any?>, FragmentResultListener, SynchronizationGuard.CriticalSection<Any?>, EventSink, SuccessContinuation<Any?, String> {
    /**
     * Puts text in secondValue, so SwitchCallback(k, s, a, c) gets firstValue a, secondValue s and
     * thirdValue c.
     */
    constructor(kind: Int, text: String?, first: Any?, third: Any?) : this(kind, first, text, third)

    /**
     * The values arrive as first, third, second, then kind: SwitchCallback(store, event, context,
     * 8), as execute builds it, gives firstValue store, thirdValue event and secondValue context.
     */
    constructor(first: Any?, third: Any?, second: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * The argument is a Cursor for kind 9 and the metrics branch and a SQLiteDatabase for kind 8.
     * The result is null for kind 9, the new event row id or -1 for kind 8, and a ClientMetrics
     * for the metrics branch.
     */
    override fun apply(it: Any?): Any? {
        when (kind) {
            9 -> {
                // Columns read per row: 0 event id, 1 transport name, 2 event time, 3 uptime, 4
                // payload encoding, 5 inline payload, 6 code, 7 inline flag; each row becomes one
                // PersistedEvent appended to the list in thirdValue, paired with the context in
                // secondValue.
                while ((it as Cursor?)!!.moveToNext()) {
                    val eventId = it.getLong(0)
                    val isInline = it.getInt(7) != 0
                    val builder = EventInternal.builder()
                    val string = it.getString(1)
                        ?: throw NullPointerException("Null transportName")
                    builder.setTransportName(string)
                    builder.setEventMillis(it.getLong(2).toLong())
                    builder.setUptimeMillis(it.getLong(3).toLong())
                    if (isInline) {
                        val encodingName = it.getString(4)
                        // A null encoding column falls back to the subscriber's default encoding
                        // instead of failing.
                        val encoding = if (encodingName == null) ClientSubscriber.defaultEncoding else Encoding.of(encodingName)
                        val blob = it.getBlob(5)
                        builder.setEncodedPayload(EncodedPayload(encoding, blob))
                    } else {
                        val encodingName = it.getString(4)
                        val encoding = if (encodingName == null) ClientSubscriber.defaultEncoding else Encoding.of(encodingName)
                        // Non-inline payloads are stored in event_payloads as chunks; ordering by
                        // sequence_num returns them in the order kind 8 wrote them.
                        val query: Cursor? = (firstValue as ClientSubscriber).database().query(
                            "event_payloads",
                            arrayOf<String>("bytes"),
                            "event_id = ?",
                            arrayOf<String>(eventId.toString()),
                            null,
                            null,
                            "sequence_num"
                        )

                        var payloadBytes : ByteArray
                        try {
                            // Chunks are collected first so the total size is known before the
                            // single output array is allocated; e.g. chunks of 10, 10 and 5 bytes
                            // give a 25-byte array with copies at offsets 0, 10 and 20.
                            val arrayList = ArrayList<ByteArray>()
                            var totalSize = 0
                            while (query!!.moveToNext()) {
                                val chunk: ByteArray =
                                    query.getBlob(0)
                                arrayList.add(chunk)
                                totalSize += chunk.size
                            }
                            payloadBytes = ByteArray(totalSize)
                            var offset = 0
                            for (part in arrayList) {
                                System.arraycopy(
                                    part,
                                    0,
                                    payloadBytes,
                                    offset,
                                    part.size
                                )
                                offset += part.size
                            }
                            builder.setEncodedPayload(EncodedPayload(encoding, payloadBytes))
                        } finally {
                            // The payload cursor is closed even when reading or copying throws.
                            query!!.close()
                        }
                    }
                    // Column 6 may be null, and the code is then left unset on the builder.
                    if (!it.isNull(6)) {
                        builder.setCode(it.getInt(6))
                    }
                    val event: EventInternal = builder.build()
                    (thirdValue as ArrayList<Any?>).add(PersistedEvent.create(eventId, secondValue as TransportContext, event))
                }
                // The result of this kind is the side effect on the list in thirdValue.
                return null
            }

            8 -> {
                // The event comes from thirdValue and its context from secondValue; the argument
                // is the database of the enclosing transaction.
                val clientSubscriber: ClientSubscriber = firstValue as ClientSubscriber
                val httpRequest = thirdValue as EventInternal
                val requestBody: EncodedPayload = httpRequest.encodedPayload
                val transportName: String = httpRequest.transportName
                val routeRequest = secondValue as TransportContext
                val database: SQLiteDatabase? = it as SQLiteDatabase?
                val blob = requestBody.bytes
                val zero = 0
                // Rejects the event when the database size, page count times page size, already
                // reaches the configured limit; e.g. 1000 pages of 4096 bytes is 4,096,000 bytes,
                // and a limit at or below that records one CACHE_FULL drop for this transport and
                // returns -1 without inserting anything.
                if (clientSubscriber.database().compileStatement("PRAGMA page_count")
                        .simpleQueryForLong() * clientSubscriber.database()
                        .compileStatement("PRAGMA page_size").simpleQueryForLong() >= clientSubscriber.config.maxStorageBytes
                ) {
                    clientSubscriber.recordDroppedEvent(1L, DropReason.CACHE_FULL, transportName)
                    return -1L
                }
                // An existing context row is reused; otherwise one is inserted with
                // next_request_ms 0 and, when present, Base64-encoded extras, and the new row id
                // is used.
                var contextId: Long? = ClientSubscriber.getTransportContextId(database, routeRequest)
                if (contextId == null) {
                    val contentValues = ContentValues()
                    contentValues.put("backend_name", routeRequest.backendName)
                    contentValues.put("priority", PriorityMapping.toInt(routeRequest.priority))
                    contentValues.put("next_request_ms", zero)
                    val extras: ByteArray? = routeRequest.extras
                    if (extras != null) {
                        // Flag 0 is Base64.DEFAULT, so long extras are wrapped over several lines
                        // in the stored string.
                        contentValues.put("extras", Base64.encodeToString(extras, 0))
                    }
                    contextId = database!!.insert("transport_contexts", null, contentValues)
                }
                val maxEventPayloadSize: Int = clientSubscriber.config.maxBlobSize
                // A payload exactly maxBlobSize bytes long is still inline; only larger payloads
                // are chunked.
                val isInline = blob.size <= maxEventPayloadSize
                val contentValues2 = ContentValues()
                contentValues2.put("context_id", contextId)
                contentValues2.put("transport_name", transportName)
                contentValues2.put("timestamp_ms", httpRequest.eventMillis)
                contentValues2.put("uptime_ms", httpRequest.uptimeMillis)
                contentValues2.put("payload_encoding", requestBody.encoding.name)
                contentValues2.put("code", httpRequest.code)
                contentValues2.put("num_attempts", zero)
                contentValues2.put("inline", isInline)
                // Chunked events keep an empty payload column so the events row never holds the
                // large blob.
                contentValues2.put("payload", if (isInline) blob else ByteArray(0))
                // This row id links the chunk and metadata rows below and is the value returned.
                val insert: Long = database!!.insert("events", null, contentValues2)
                if (!isInline) {
                    // Payloads above the size limit are stored as numbered chunks
                    val chunkCount = Math.ceil(blob.size.toDouble() / maxEventPayloadSize.toDouble())
                        .toInt()
                    // E.g. a 25-byte blob with a 10-byte limit gives ceil(2.5) = 3 chunks,
                    // numbered 1 to 3 and covering bytes 0-10, 10-20 and 20-25; the min keeps the
                    // last chunk from running past the end.
                    for (sequenceNum in 1..chunkCount) {
                        val start = (sequenceNum - 1) * maxEventPayloadSize
                        val copyOfRange: ByteArray = Arrays.copyOfRange(
                            blob,
                            start,
                            Math.min(sequenceNum * maxEventPayloadSize, blob.size)
                        )
                        val contentValues3 = ContentValues()
                        contentValues3.put("event_id", insert)
                        contentValues3.put("sequence_num", sequenceNum)
                        contentValues3.put("bytes", copyOfRange)
                        database.insert("event_payloads", null, contentValues3)
                    }
                }
                // Each metadata entry becomes its own event_metadata row keyed by the new event
                // id.
                for (entry in httpRequest.metadata.entries) {
                    val contentValues4 = ContentValues()
                    contentValues4.put("event_id", insert)
                    contentValues4.put("name", entry.key as String?)
                    contentValues4.put("value", entry.value as String?)
                    database.insert("event_metadata", null, contentValues4)
                }
                return insert
            }

            else -> {
                // Metrics branch: cursor rows are (log source, reason code, count), and the
                // grouping map in thirdValue is supplied by the caller, so any entries it already
                // holds are reported as well.
                val clientSubscriber = firstValue as ClientSubscriber
                val hashMap = thirdValue as HashMap<String, ArrayList<LogEventDropped>>

                val cursor = it as Cursor?
                val multiHelper = secondValue as ClientMetrics.Builder
                while (cursor!!.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reason: DropReason
                    val reasonCode: Int = cursor.getInt(1)
                    // Codes 1 to 6 map to MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG,
                    // MAX_RETRIES_REACHED, INVALID_PAYLOD and SERVER_ERROR; 0 is REASON_UNKNOWN,
                    // and any other value, e.g. 9, is logged and also treated as REASON_UNKNOWN.
                    reason = if (reasonCode != 0) {
                        if (reasonCode != 1) {
                            if (reasonCode != 2) {
                                if (reasonCode != 3) {
                                    if (reasonCode != 4) {
                                        if (reasonCode != 5) {
                                            if (reasonCode != 6) {
                                                AppUtils.logDebugFormatted(
                                                    reasonCode,
                                                    "SQLiteEventStore",
                                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN"
                                                )
                                                DropReason.REASON_UNKNOWN
                                            } else {
                                                DropReason.SERVER_ERROR
                                            }
                                        } else {
                                            DropReason.INVALID_PAYLOD
                                        }
                                    } else {
                                        DropReason.MAX_RETRIES_REACHED
                                    }
                                } else {
                                    DropReason.PAYLOAD_TOO_BIG
                                }
                            } else {
                                DropReason.CACHE_FULL
                            }
                        } else {
                            DropReason.MESSAGE_TOO_OLD
                        }
                    } else {
                        DropReason.REASON_UNKNOWN
                    }
                    val amount = cursor.getLong(2).toLong()
                    // Rows sharing a log source accumulate in one list, one LogEventDropped per
                    // row, so two rows for the same source give one LogSourceMetrics with two
                    // entries.
                    if (!hashMap.containsKey(logSource)) {
                        hashMap[logSource] = ArrayList()
                    }
                    (hashMap[logSource]!!).add(LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(amount).build())
                }
                // One LogSourceMetrics is added per map key; HashMap iteration order is
                // unspecified, so the order of sources in the result is too.
                for (entry in hashMap.entries) {
                    multiHelper.addLogSourceMetrics(
                        LogSourceMetrics.newBuilder().setLogSource(entry.key).setLogEventDroppedList(entry.value).build()
                    )
                }
                // The clock is read before the window query runs, and that reading ends the
                // window.
                val now = clientSubscriber.clock.time
                // The window runs from the last metrics upload to now.
                multiHelper.setWindow(clientSubscriber.inTransaction { db ->
                    (db as SQLiteDatabase).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", arrayOf()).use { c ->
                        c.moveToNext()
                        TimeWindow.newBuilder().setStartMs(c.getLong(0)).setEndMs(now).build()
                    }
                } as TimeWindow)
                // The current cache size is the same page count times page size product used by
                // the kind 8 limit check, while the reported maximum comes from
                // StoreConfig.DEFAULT.
                val stats: StorageMetrics = StorageMetrics.newBuilder().setCurrentCacheSizeBytes(
                    clientSubscriber.database().compileStatement("PRAGMA page_count")
                        .simpleQueryForLong() * clientSubscriber.database()
                        .compileStatement("PRAGMA page_size").simpleQueryForLong()
                ).setMaxCacheSizeBytes(
                    StoreConfig.DEFAULT.maxStorageBytes
                ).build()
                multiHelper.setGlobalMetrics(GlobalMetrics.newBuilder().setStorageMetrics(stats).build())
                multiHelper.setAppNamespace(clientSubscriber.namespaceProvider.get())
                return multiHelper.build()
            }
        }
    }

    /**
     * The listener receives the dispatcher's window index, the period id from thirdValue and the
     * load data from secondValue.
     */
    override fun accept(it: Any) {
        // EventDispatcher.upstreamDiscarded's step: tells the listener on the dispatcher's window.
        (it as MediaSourceEventListener).onUpstreamDiscarded(
            (firstValue as MediaSourceEventListener.EventDispatcher).windowIndex,
            thirdValue as MediaSource.MediaPeriodId,
            secondValue as MediaLoadData
        )
    }

    /**
     * Both branches return a label for the future: kind 4 returns the string in secondValue, every
     * other kind the launched Job.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            // Kind 4 is WorkManager's executeAsync step, and every other kind its launchFuture step.
            4 -> {
                val cancelled = AtomicBoolean(false)
                // The cancellation listener runs on the calling thread and only sets the flag, so
                // a future cancelled before the executor reaches the task skips the block; a block
                // already running is not interrupted.
                completer.addCancellationListener({ cancelled.set(true) }, Executor { it.run() })
                (firstValue as Executor).execute {
                    if (!cancelled.get()) {
                        try {
                            // The block's return value completes the future; any Throwable it
                            // throws completes the future exceptionally instead.
                            completer.set((thirdValue as () -> Any?).invoke())
                        } catch (t: Throwable) {
                            completer.setException(t)
                        }
                    }
                }
                return secondValue as String
            }
            else -> {
                val context = firstValue as CoroutineContext
                val job = context[Job]
                // Cancelling the future cancels the context's Job if the context has one; with no
                // Job in the context the listener does nothing to the launched coroutine.
                completer.addCancellationListener({ job?.cancel() }, Executor { it.run() })
                // thirdValue is the CoroutineStart, so with CoroutineStart.LAZY the block waits
                // until the returned Job is started.
                return CoroutineScope(context).launch(start = thirdValue as CoroutineStart) {
                    try {
                        completer.set((secondValue as suspend CoroutineScope.() -> Any?).invoke(this))
                    } catch (e: CancellationException) {
                        // A CancellationException, including the one raised when the coroutine is
                        // cancelled, marks the future cancelled rather than failed.
                        completer.setCancelled()
                    } catch (t: Throwable) {
                        completer.setException(t)
                    }
                }
            }
        }
    }

    /**
     * Kind 0 reports success with the value in thirdValue; every other kind casts thirdValue to a
     * Throwable and reports failure, both through the IOnDoneCallback with the string in
     * secondValue.
     */
    override fun call(): Any? {
        when (kind) {
            0 -> return RemoteUtils.sendSuccessResponseToHost(
                firstValue as IOnDoneCallback,
                secondValue as String, thirdValue
            )

            else -> {
                return RemoteUtils.sendFailureResponseToHost(
                    firstValue as IOnDoneCallback,
                    secondValue as String, thirdValue as Throwable
                )
            }
        }
    }

    /**
     * As the critical section, stores the event from secondValue with its context from thirdValue
     * through a kind 8 SwitchCallback inside the store's own transaction, then schedules the
     * context with 1 and false.
     */
    override fun execute(): Any? {
        val taskExecutor = firstValue as TaskExecutor
        val routeRequest = thirdValue as TransportContext
        val httpRequest = secondValue as EventInternal
        val clientSubscriber = taskExecutor.store as ClientSubscriber
        val priority = routeRequest.priority
        val event = httpRequest.transportName
        val destination = routeRequest.backendName
        val tag = AppUtils.tagFor("SQLiteEventStore")
        // The message is only built when the DEBUG level is loggable.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(
                tag,
                "Storing event with priority=" + priority + ", name=" + event + " for destination " + destination
            )
        }
        // Constructor order is (first, third, second, kind), so this places the store, context and
        // event in the slots kind 8 reads.
        val rowId = clientSubscriber.inTransaction(SwitchCallback(clientSubscriber, httpRequest, routeRequest, 8)) as Long
        rowId.toLong()
        // Scheduling happens after the transaction returns, including when kind 8 returned -1 for
        // a full cache.
        taskExecutor.scheduler.schedule(routeRequest, 1, false)
        return null
    }

    override fun onCancel() {
        // FragmentTransitionSupport's cancel step: the cancel callback if there is one, else the
        // transition is cancelled and the completion runs.
        val cancelCallback = firstValue as Runnable?
        if (cancelCallback == null) {
            TransitionSteps.cancel(thirdValue as Transition)
            (secondValue as Runnable).run()
        } else {
            cancelCallback.run()
        }
    }

    /**
     * Neither the key nor the bundle is read: the listener registered under the key in secondValue
     * is cleared, the back stack is popped, and only then the navigation action runs.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (firstValue as FragmentActivity).apply {
            supportFragmentManager.clearFragmentResultListener(secondValue as String)
            supportFragmentManager.popBackStack()
        }.also { (thirdValue as NavigationAction).invoke() }
    }

    /**
     * Continuation on the token task: stores the new token, announces it when it changed, and
     * returns a completed task holding the same token.
     */
    override fun then(p0: Any?): Task<String> {
        val messaging = firstValue as MessagingState
        val scope = secondValue as String
        val cachedToken = thirdValue as TokenEntry?
        val token = p0 as String
        val tags = messaging.b
        val store = MessagingState.c(tags)
        val app = messaging.a
        // The app named "[DEFAULT]" gets an empty prefix, so its key is "|T|" + scope + "|*";
        // other apps prefix the key with their persistence key.
        val senderId = if ("[DEFAULT]".equals(app.name)) "" else app.persistenceKey
        val installationId = messaging.h.a()
        // Editing under the store's monitor keeps concurrent writers from interleaving their edit
        // and commit; commit writes synchronously.
        synchronized(store) {
            val currentTimeMillis = System.currentTimeMillis()
            var encoded: String? = null
            TokenEntry.encode(currentTimeMillis, token, installationId)?.let { encoded = it.toString() }
            // Nothing is written when encode returns null.
            if (encoded != null) {
                val edit = (store.preferences as SharedPreferences).edit()
                edit.putString("$senderId|T|" + scope + "|*", encoded)
                edit.commit()
            }
        }
        // The new-token intent goes out only when there was no cached entry or its token differs,
        // and only for the default app.
        if (!(cachedToken != null && token == cachedToken.token)) {
            val app2 = messaging.a
            if ("[DEFAULT]" == app2.name) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: ${app2.name}")
                }
                val intent = Intent("com.google.firebase.messaging.NEW_TOKEN")
                intent.putExtra("token", token)
                IntentDispatcher(tags).dispatch(intent)
            }
        }
        // The returned task is already complete, so continuations receive the token at once.
        return Tasks.forResult(token)
    }
}
