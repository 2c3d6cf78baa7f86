/*
 * Runs one of six numbered background jobs behind a single Callable. It picks the job by taskId
 * and casts payload to the type that job needs. Jobs 0 to 2 hand out an alarm id or produce Lottie
 * results, and job 3 runs a wrapped database callable. Job 4 rebuilds the next unsent crash report
 * from its Room tables in a fixed order: crash row, throwable chain, each link's stack trace,
 * thread snapshots with their stack traces, then a request bean. Job 5 clears three databases,
 * each in its own transaction.
 */
package androidx.work.impl.utils

import android.content.pm.PackageManager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.support.comparators.SortComparator
import app.storage.FlowUtils
import app.injection2.CrashCleanupDao
import app.injection2.PerfmonDao
import app.injection2.AppInjector
import app.db.ClickstreamThrowableDBEntity
import app.db.CrashDataDBEntity
import app.db.StackTraceElementToThreadSnapshotDBEntity
import app.db.StackTraceElementToThrowableDBEntity
import app.db.ThreadSnapshotDBEntity
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import app.clickstream.db.ClickstreamDbGateway
import app.support2.MultiHelper
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import logging.Logger2
import app.security2.CryptoUtils
import platform.mobile.clickstream.db.processor.ClickstreamAnalyticsDB_Impl
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.crash.CrashEvent
import platform.mobile.clickstream.models.crash.ClickstreamThrowable
import platform.mobile.clickstream.models.crash.thread.ThreadSnapshot
import platform.mobile.clickstream.models.crash.thread.ThreadsInfo
import network.CrashRequestBean
import app.analytics2.ClickstreamStore
import java.io.ByteArrayInputStream
import java.io.File
import java.util.concurrent.Callable

/**
 * The payload's required type depends on taskId: IdGenerator for 0, ByteArrayInputStream for 1,
 * LottieComposition for 2, Callable for 3, MultiHelper for 4 and ClickstreamDbGateway for 5. A
 * mismatched pair fails at the cast with ClassCastException.
 */
class ClickstreamTaskCallable(
    @JvmField val payload: Any?,
    @JvmField val taskId: Int,
) : Callable<Any?> {

    /**
     * Dispatches on taskId, and any value outside 0 to 5 throws IllegalArgumentException naming
     * the id. Task 3 returns null when its callable throws, task 4 returns null when there is
     * nothing to send, and task 5 returns true after all three clears commit.
     */
    override fun call(): Any? {
        return when (taskId) {
            0 -> {
                (payload as IdGenerator).nextAlarmManagerId()
            }
            1 -> {
                // Parses the stream synchronously on the calling thread. A null cache key keeps
                // the parsed composition out of Lottie's composition cache.
                LottieCompositionFactory.fromJsonInputStreamSync(payload as ByteArrayInputStream, null)
            }
            2 -> {
                // Wraps an already built composition in a successful LottieResult, so callers of
                // task 2 get the same result type as task 1.
                LottieResult(payload as LottieComposition)
            }
            3 -> {
                val sqliteTask = payload as Callable<*>
                // Any Exception from the wrapped call is logged under the ClickstreamDBGateway tag
                // and becomes a null result, so the caller sees null instead of a throw. Errors
                // are not caught and still propagate.
                try {
                    sqliteTask.call()
                } catch (ex: Exception) {
                    Logger2.log("ClickstreamDBGateway", "БД повреждена: $ex")
                    null
                }
            }
            4 -> {
                // Loads the next crash that is not being sent, together with its throwables and thread snapshots.
                val gateway = payload as MultiHelper
                // Crash rows, throwables, stack traces and thread snapshots are all read through
                // this DAO's database, which is also the one asserted on before every query below.
                val crashDao = gateway.tertiary as CrashCleanupDao
                // LIMIT 1 means at most one pending crash is loaded per call; the query has no
                // bind arguments, hence the count of 0.
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM sba_crashes WHERE is_sending = 0 LIMIT (1)",
                    0,
                )
                val database: RoomDatabase = crashDao.database
                // Room's check that this thread is not inside a suspending transaction; the same
                // check is repeated before each of the later queries.
                database.assertNotSuspendingTransaction()
                // The cursor is opened without a cancellation signal and without copying it into
                // memory, so it must be closed in the finally block below.
                val cursor = query(database, query, false, null)
                val crashList = try {
                    // Each lookup throws IllegalArgumentException if the column is absent, so a
                    // schema mismatch fails before any row is read, and the finally block still
                    // closes the cursor.
                    val idIdx = getColumnIndexOrThrow(cursor, "_id")
                    val metaIdIdx = getColumnIndexOrThrow(cursor, "meta_id")
                    val profileIdIdx = getColumnIndexOrThrow(cursor, "profile_id")
                    val sendingIdx = getColumnIndexOrThrow(cursor, "is_sending")
                    val eventTypeIdx = getColumnIndexOrThrow(cursor, "event_type")
                    val latitudeIdx = getColumnIndexOrThrow(cursor, "geo_latitude")
                    val longitudeIdx = getColumnIndexOrThrow(cursor, "geo_longitude")
                    val providerIdx = getColumnIndexOrThrow(cursor, "cellular_provider")
                    val batteryIdx = getColumnIndexOrThrow(cursor, "battery_level")
                    val connectionIdx = getColumnIndexOrThrow(cursor, "connection_type")
                    val ipIdx = getColumnIndexOrThrow(cursor, "internal_ip")
                    val wifiIdx = getColumnIndexOrThrow(cursor, "wifi_name")
                    val ramIdx = getColumnIndexOrThrow(cursor, "ram_free")
                    val diskIdx = getColumnIndexOrThrow(cursor, "disk_free")
                    val timeIdx = getColumnIndexOrThrow(cursor, "time_stamp")
                    val propertiesIdx = getColumnIndexOrThrow(cursor, "properties_map")
                    val threadsIdx = getColumnIndexOrThrow(cursor, "threads_info")
                    val acc = ArrayList<CrashDataDBEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idIdx)
                        val metaId = cursor.getInt(metaIdIdx)
                        val profileId = cursor.getInt(profileIdIdx)
                        // The flag is stored as an integer, and any nonzero value reads as true.
                        val isSending = cursor.getInt(sendingIdx) != 0
                        val eventType = cursor.getString(eventTypeIdx)
                        // Nullable columns go through isNull first, so an SQL NULL becomes a
                        // Kotlin null. The columns for event type and time stamp are read directly
                        // without that check.
                        val latitude = if (cursor.isNull(latitudeIdx)) null else cursor.getString(latitudeIdx)
                        val longitude = if (cursor.isNull(longitudeIdx)) null else cursor.getString(longitudeIdx)
                        val provider = if (cursor.isNull(providerIdx)) null else cursor.getString(providerIdx)
                        val battery = if (cursor.isNull(batteryIdx)) null else cursor.getString(batteryIdx)
                        val connection = if (cursor.isNull(connectionIdx)) null else cursor.getString(connectionIdx)
                        val ip = if (cursor.isNull(ipIdx)) null else cursor.getString(ipIdx)
                        val wifi = if (cursor.isNull(wifiIdx)) null else cursor.getString(wifiIdx)
                        val ram = if (cursor.isNull(ramIdx)) null else cursor.getString(ramIdx)
                        val disk = if (cursor.isNull(diskIdx)) null else cursor.getString(diskIdx)
                        val timeStamp = cursor.getString(timeIdx)
                        val propertiesJson = if (cursor.isNull(propertiesIdx)) null else cursor.getString(propertiesIdx)
                        // A NULL or blank column gives an empty map. Other text is decoded with a
                        // nullable map serializer, so the JSON literal null yields a null map. For
                        // example, {"a":"1"} becomes a one-entry map a→1.
                        val propertiesMap: Map<String, String>? =
                            if (propertiesJson != null && !propertiesJson.isBlank()) {
                                Json.decodeFromString(
                                    MapSerializer(String.serializer(), String.serializer()).nullable,
                                    propertiesJson,
                                )
                            } else {
                                emptyMap()
                            }
                        val threadsJson = if (cursor.isNull(threadsIdx)) null else cursor.getString(threadsIdx)
                        // A NULL or blank column falls back to a default ThreadsInfo instead of
                        // failing the decode.
                        val threadsInfo = if (threadsJson != null && !threadsJson.isBlank()) {
                            Json.decodeFromString(ThreadsInfo.serializer(), threadsJson)
                        } else {
                            ThreadsInfo()
                        }
                        acc.add(CrashDataDBEntity(
                            id, metaId, profileId, isSending, eventType, latitude, longitude, provider,
                            battery, connection, ip, wifi, ram, disk, timeStamp, propertiesMap, threadsInfo,
                        ))
                    }
                    acc
                } finally {
                    // Closing the cursor and releasing the query back to Room's pool happen even
                    // when decoding throws, and the exception then leaves call.
                    cursor.close()
                    query.release()
                }
                // With no unsent crash the list is empty, and control drops to the final null.
                if (crashList.isNotEmpty()) {
                    val crashEntity = crashList[0]
                    val crashId = crashEntity.ownId
                    // Meta and profile records are looked up by the ids stored on the crash row.
                    // If either is missing, nothing more is read and the method returns null.
                    val meta = gateway.readMetaRecord(crashEntity.metaId)
                    val profile = gateway.readProfileRecord(crashEntity.profileId)
                    if (meta != null && profile != null) {
                        // Each entry of the properties map becomes an AnalyticsProperty in map
                        // iteration order. A null map gives an empty list, which later receives
                        // the three diagnostic properties.
                        val crash = CrashEvent(
                            crashEntity.eventType, crashEntity.geoLatitude, crashEntity.geoLongitude,
                            crashEntity.cellularProvider, crashEntity.batteryLevel, crashEntity.connectionType,
                            crashEntity.internalIP, crashEntity.wifiName,
                            ArrayList<AnalyticsProperty>().apply {
                                crashEntity.propertiesMap?.forEach { (k, v) ->
                                    add(AnalyticsProperty(k, v))
                                }
                            }, crashEntity.ramFree,
                            crashEntity.diskFree, threadsInfo = crashEntity.threadsInfo,
                        ).apply {
                            // The stored time stamp and the row id are set after construction. The
                            // row id lets the resulting event be traced back to its crash row.
                            timeStamp = crashEntity.timeStamp
                            syntheticId = crashId
                        }
                        // Loads every throwable row recorded for this crash, one row per link of
                        // the cause chain.
                        val sqlQuery = RoomSQLiteQuery.acquire(
                            "SELECT * FROM sba_crashes_throwables WHERE crash_id = (?) ORDER BY nested_order DESC",
                            1,
                        )
                        sqlQuery.bindLong(1, crashId)
                        database.assertNotSuspendingTransaction()
                        val tCursor = query(database, sqlQuery, false, null)
                        val tList = try {
                            val idIdx = getColumnIndexOrThrow(tCursor, "_id")
                            val crashIdIdx = getColumnIndexOrThrow(tCursor, "crash_id")
                            val actionIdx = getColumnIndexOrThrow(tCursor, "crash_action")
                            val msgIdx = getColumnIndexOrThrow(tCursor, "message")
                            val orderIdx = getColumnIndexOrThrow(tCursor, "nested_order")
                            val acc = ArrayList<ClickstreamThrowableDBEntity>(tCursor.count)
                            while (tCursor.moveToNext()) {
                                val id = tCursor.getLong(idIdx)
                                val throwableCrashId = tCursor.getLong(crashIdIdx)
                                val action = tCursor.getString(actionIdx)
                                val message = if (tCursor.isNull(msgIdx)) null else tCursor.getString(msgIdx)
                                val nestedOrder = tCursor.getInt(orderIdx)
                                acc.add(ClickstreamThrowableDBEntity(id, throwableCrashId, action, message, nestedOrder))
                            }
                            acc
                        } finally {
                            tCursor.close()
                            sqlQuery.release()
                        }
                        var throwable: ClickstreamThrowable? = null
                        if (tList.isNotEmpty()) {
                            // After sorting with SortComparator(10), the first row becomes the
                            // innermost throwable and each later row wraps the previous one as its
                            // cause. Rows A, B, C in sorted order give C with cause B, whose cause
                            // is A, and C is returned. The first next call cannot fail because the
                            // list was checked as non-empty.
                            val iter = tList.sortedWith(SortComparator(10)).iterator()
                            var head = iter.next()
                            // Each following row wraps the throwable built so far as its cause.
                            var chainHead = ClickstreamThrowable(head.crashAction, head.message)
                            // The row id is kept on each link so that its stack trace rows can be
                            // queried by clickstream_throwable_id below.
                            chainHead.dataBaseId = head.ownId
                            while (iter.hasNext()) {
                                head = iter.next()
                                chainHead = ClickstreamThrowable(head.crashAction, head.message, cause = chainHead)
                                chainHead.dataBaseId = head.ownId
                            }
                            throwable = chainHead
                            // Walks from the outermost link through the cause references until a
                            // null cause, running one stack trace query per link.
                            var chain: ClickstreamThrowable? = chainHead
                            while (chain != null) {
                                val tid = chain.dataBaseId
                                val sQ = RoomSQLiteQuery.acquire(
                                    "SELECT * FROM sba_crashes_throwables_stacktrace WHERE clickstream_throwable_id = (?) ORDER BY order_id ASC",
                                    1,
                                )
                                sQ.bindLong(1, tid)
                                database.assertNotSuspendingTransaction()
                                val sCursor = query(database, sQ, false, null)
                                val sList = try {
                                    val idIdx = getColumnIndexOrThrow(sCursor, "_id")
                                    val tidIdx = getColumnIndexOrThrow(sCursor, "clickstream_throwable_id")
                                    val decIdx = getColumnIndexOrThrow(sCursor, "declaring_class")
                                    val fnIdx = getColumnIndexOrThrow(sCursor, "method_name")
                                    val fnameIdx = getColumnIndexOrThrow(sCursor, "file_name")
                                    val lineIdx = getColumnIndexOrThrow(sCursor, "line_number")
                                    val ordIdx = getColumnIndexOrThrow(sCursor, "order_id")
                                    val acc = ArrayList<StackTraceElementToThrowableDBEntity>(sCursor.count)
                                    while (sCursor.moveToNext()) {
                                        acc.add(StackTraceElementToThrowableDBEntity(
                                            sCursor.getLong(idIdx),
                                            sCursor.getLong(tidIdx),
                                            sCursor.getString(decIdx),
                                            sCursor.getString(fnIdx),
                                            if (sCursor.isNull(fnameIdx)) null else sCursor.getString(fnameIdx),
                                            sCursor.getInt(lineIdx),
                                            sCursor.getInt(ordIdx),
                                        ))
                                    }
                                    acc
                                } finally {
                                    sCursor.close()
                                    sQ.release()
                                }
                                // Rows are re-sorted with SortComparator(11) and mapped to
                                // StackTraceElement, with a null file name passed through. A link
                                // with no rows gets an empty stack trace.
                                val stEls = sList.sortedWith(SortComparator(11)).map { el ->
                                    StackTraceElement(el.declaringClass, el.methodName, el.fileName, el.lineNumber)
                                }
                                chain.stackTrace = stEls
                                chain = chain.cause
                            }
                        }
                        // Stays null when the crash has no throwable rows.
                        crash.throwable = throwable
                        // This query has no ORDER BY, so snapshots keep whatever row order SQLite
                        // returns.
                        val sqlQuery2 = RoomSQLiteQuery.acquire(
                            "SELECT * FROM sba_crashes_thread_snapshots WHERE crash_id = (?)", 1,
                        )
                        sqlQuery2.bindLong(1, crashId)
                        database.assertNotSuspendingTransaction()
                        val sCursor2 = query(database, sqlQuery2, false, null)
                        val thrList = try {
                            val idIdx = getColumnIndexOrThrow(sCursor2, "_id")
                            val crashIdIdx = getColumnIndexOrThrow(sCursor2, "crash_id")
                            val nameIdx = getColumnIndexOrThrow(sCursor2, "name")
                            val priIdx = getColumnIndexOrThrow(sCursor2, "priority")
                            val grpIdx = getColumnIndexOrThrow(sCursor2, "group")
                            val stIdx = getColumnIndexOrThrow(sCursor2, "state")
                            val idIdx2 = getColumnIndexOrThrow(sCursor2, "id")
                            // Both flags are stored as integers, and nonzero reads as true.
                            val mainIdx = getColumnIndexOrThrow(sCursor2, "isMainThread")
                            val affIdx = getColumnIndexOrThrow(sCursor2, "isAffected")
                            val acc = ArrayList<ThreadSnapshotDBEntity>(sCursor2.count)
                            while (sCursor2.moveToNext()) {
                                acc.add(ThreadSnapshotDBEntity(
                                    sCursor2.getLong(idIdx),
                                    sCursor2.getLong(crashIdIdx),
                                    sCursor2.getString(nameIdx),
                                    sCursor2.getInt(priIdx),
                                    sCursor2.getString(grpIdx),
                                    sCursor2.getInt(stIdx),
                                    sCursor2.getString(idIdx2),
                                    sCursor2.getInt(mainIdx) != 0,
                                    sCursor2.getInt(affIdx) != 0,
                                ))
                            }
                            acc
                        } finally {
                            sCursor2.close()
                            sqlQuery2.release()
                        }
                        // Remains null rather than an empty list when the crash has no snapshot
                        // rows, and that null is what the thread count property reports.
                        var threadsDump: ArrayList<ThreadSnapshot>? = null
                        if (thrList.isNotEmpty()) {
                            val snapshots = ArrayList<ThreadSnapshot>()
                            // Runs one stack trace query per snapshot, so the total number of
                            // queries grows with the number of threads saved for the crash.
                            thrList.forEach { t ->
                                val sqlQuery3 = RoomSQLiteQuery.acquire(
                                    "SELECT * FROM sba_crashes_thread_snapshot_stacktrace WHERE thread_snapshot_id = (?) ORDER BY order_id ASC",
                                    1,
                                )
                                sqlQuery3.bindLong(1, t.ownId)
                                database.assertNotSuspendingTransaction()
                                val sCursor3 = query(database, sqlQuery3, false, null)
                                val sList2 = try {
                                    val idIdx = getColumnIndexOrThrow(sCursor3, "_id")
                                    val tidIdx = getColumnIndexOrThrow(sCursor3, "thread_snapshot_id")
                                    val decIdx = getColumnIndexOrThrow(sCursor3, "declaring_class")
                                    val fnIdx = getColumnIndexOrThrow(sCursor3, "method_name")
                                    val fnameIdx = getColumnIndexOrThrow(sCursor3, "file_name")
                                    val lineIdx = getColumnIndexOrThrow(sCursor3, "line_number")
                                    val ordIdx = getColumnIndexOrThrow(sCursor3, "order_id")
                                    val acc = ArrayList<StackTraceElementToThreadSnapshotDBEntity>(sCursor3.count)
                                    while (sCursor3.moveToNext()) {
                                        acc.add(StackTraceElementToThreadSnapshotDBEntity(
                                            sCursor3.getLong(idIdx),
                                            sCursor3.getLong(tidIdx),
                                            sCursor3.getString(decIdx),
                                            sCursor3.getString(fnIdx),
                                            if (sCursor3.isNull(fnameIdx)) null else sCursor3.getString(fnameIdx),
                                            sCursor3.getInt(lineIdx),
                                            sCursor3.getInt(ordIdx),
                                        ))
                                    }
                                    acc
                                } finally {
                                    sCursor3.close()
                                    sqlQuery3.release()
                                }
                                val thr = ThreadSnapshot(
                                    t.name, t.priority, t.group, t.state, t.id, t.isMainThread, t.isAffected,
                                )
                                // The stack trace is assigned only when rows exist; otherwise the
                                // snapshot keeps whatever value its constructor gave it.
                                if (sList2.isNotEmpty()) {
                                    val sEls = sList2.sortedWith(SortComparator(12)).map { el ->
                                        StackTraceElement(el.declaringClass, el.methodName, el.fileName, el.lineNumber)
                                    }
                                    thr.stackTrace = sEls
                                }
                                snapshots.add(thr)
                            }
                            threadsDump = snapshots
                        }
                        crash.threadsDump = threadsDump
                        val properties = crash.properties
                        val restoredProperty = AnalyticsProperty("restored from db", "true")
                        // Only the outermost throwable's frames are counted. With no throwable the
                        // count is null, and its toString stores the text "null". For example, 12
                        // frames give "12".
                        val stackTraceCount = crash.throwable?.stackTrace?.size
                        val stackTraceProperty =
                            AnalyticsProperty("db.throwable.stackTrace.count", stackTraceCount.toString())
                        // Counts snapshots, not frames. The value is null when no snapshot rows
                        // were found.
                        val threadsDumpCount = crash.threadsDump?.size
                        properties.addAll(listOf(
                            restoredProperty,
                            stackTraceProperty,
                            AnalyticsProperty("db.threadsDump.count", threadsDumpCount.toString()),
                        ))
                        // Meta and profile records are converted into the request's forms. This
                        // return leaves call directly with the assembled crash.
                        return CrashRequestBean(
                            FlowUtils.toMeta(meta),
                            CryptoUtils.toProfile(profile),
                            crash,
                        )
                    }
                }
                // Reached when no unsent crash exists or its meta or profile record is missing.
                null
            }
            5 -> {
                // All three DAOs used below come from this one storage object.
                val gateway = (payload as ClickstreamDbGateway).storage
                val sbaCleanupDao = gateway.secondary as AppInjector
                // The DAO's first member must be the generated analytics database class, or the
                // cast throws before any clearing starts.
                val sbaDb: RoomDatabase = sbaCleanupDao.first as ClickstreamAnalyticsDB_Impl
                // setTransactionSuccessful before endTransaction commits the clear. If the clear
                // throws, endTransaction rolls back and the exception propagates, so the later
                // databases are left untouched.
                sbaDb.beginTransaction()
                try {
                    AppInjector.clear(sbaCleanupDao)
                    sbaDb.setTransactionSuccessful()
                } finally {
                    sbaDb.endTransaction()
                }
                // The crash tables are cleared in a second transaction, so a failure here leaves
                // the analytics clear already committed.
                val crashCleanupDao = gateway.tertiary as CrashCleanupDao
                val crashDb: RoomDatabase = crashCleanupDao.database
                crashDb.beginTransaction()
                try {
                    CrashCleanupDao.clear(crashCleanupDao)
                    crashDb.setTransactionSuccessful()
                } finally {
                    crashDb.endTransaction()
                }
                // The perfmon tables follow in a third transaction under the same
                // commit-or-rollback rule.
                val perfmonCleanupDao = gateway.quaternary as PerfmonDao
                val perfmonDb: RoomDatabase = perfmonCleanupDao.database as ClickstreamAnalyticsDB_Impl
                perfmonDb.beginTransaction()
                try {
                    perfmonCleanupDao.clearTables()
                    perfmonDb.setTransactionSuccessful()
                } finally {
                    perfmonDb.endTransaction()
                }
                // Returned only after all three transactions have committed.
                true
            }
            else -> throw IllegalArgumentException("taskId $taskId")
        }
    }
}
