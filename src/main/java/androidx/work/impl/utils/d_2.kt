/*
 * Runs one of two jobs behind a single Callable, chosen by a: getting a job scheduler id from the
 * IdGenerator, or building the next perfmon upload from the clickstream database. The upload path
 * reads raw rows through Room cursors on the calling thread. It tries the network table first and
 * falls back to the timing-events table if that yields no usable batch. Each branch takes one
 * (meta_id, profile_id) group, resolves its meta and profile records, fetches the matching rows of
 * the other table through the DAO, and loads timing points for every event. It wraps the result in
 * one request bean, and null means nothing was assembled.
 */
package androidx.work.impl.utils

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.storage.CryptoUtil
import app.audio.AppUtils.toNetworkInfoList
import app.injection2.PerfmonDao
import app.db.PerfmonNetworkDataDBEntity
import app.db.TimingEventDBEntity
import app.events.AnalyticsEventModel
import app.clickstream.db.ClickstreamDbGateway
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.audio.AppUtils
import platform.mobile.clickstream.db.processor.ClickstreamAnalyticsDB_Impl
import platform.mobile.clickstream.models.AnalyticsProperty
import app.security2.CryptoUtils
import network.PerfmonRequestBean as RequestBean
import java.util.concurrent.Callable

/**
 * Callable shared by two tasks: when [a] is 0 it asks the [IdGenerator] for the next id,
 * otherwise it loads the next unsent perfmon batch, network calls first, then timing events.
 */
class d_2(
    @JvmField val d: Any,
    @JvmField val b: Int,
    @JvmField val c_2: Int,
    @JvmField val a: Int
) : Callable<Any?> {
    /**
     * Returns a boxed Int on the id path, otherwise a request bean or null. On the perfmon path d
     * must be a ClickstreamDbGateway, or the cast throws ClassCastException.
     */
    override fun call(): Any? {
        // Only 0 selects the id path, and any other value of a takes the perfmon path. On the id
        // path b and c_2 are passed, in that order, as the two arguments of
        // nextJobSchedulerIdWithRange.
        if (a == 0) {
            return (d as IdGenerator).nextJobSchedulerIdWithRange(b, c_2)
        }
        // The storage's quaternary member must be a PerfmonDao. Its database serves the raw cursor
        // queries below, and the DAO itself serves the follow-up lookups of the other table.
        val perfmonStorage = (d as ClickstreamDbGateway).storage
        val perfmonDao = perfmonStorage.quaternary as PerfmonDao
        // The subquery picks the group with the largest meta_id before the is_sending = 0 filter
        // applies. If every row of that group is marked sending, the result is empty even when
        // groups with smaller meta_id still hold unsent rows. If several profiles share that
        // meta_id, SQLite decides which one is taken. The second argument 1 is the number of bind
        // arguments.
        val networkQuery = RoomSQLiteQuery.acquire(
            "SELECT t1.* FROM sba_perfmon_network t1 JOIN  (SELECT meta_id, profile_id FROM sba_perfmon_network GROUP BY meta_id, profile_id  ORDER BY meta_id DESC LIMIT 1) t2 ON t1.meta_id=t2.meta_id AND t1.profile_id=t2.profile_id WHERE is_sending= 0 LIMIT (?)",
            1
        )
        // b caps the network rows. For example, with b = 50 at most 50 unsent rows of the chosen
        // group are returned, and with b = 0 none are, which sends control to the timing query.
        val eventsLimit = b
        networkQuery.bindLong(1, eventsLimit.toLong())
        // The cast requires the DAO's database to be the ClickstreamAnalyticsDB_Impl class; after
        // it only RoomDatabase members are used.
        val db: RoomDatabase = perfmonDao.database as ClickstreamAnalyticsDB_Impl
        // Room throws here if the current thread is inside a suspending transaction, because this
        // blocking read must not run there.
        db.assertNotSuspendingTransaction()
        // No cancellation signal is passed, and false lets Room hand back the live cursor instead
        // of a copied one.
        val cursor = query(db, networkQuery, false, null)
        val result1: List<PerfmonNetworkDataDBEntity> = try {
            // Each lookup throws IllegalArgumentException if the column is missing, so a schema
            // mismatch fails here before any row is read.
            val idIndex = getColumnIndexOrThrow(cursor, "_id")
            val metaIdIndex = getColumnIndexOrThrow(cursor, "meta_id")
            val profileIdIndex = getColumnIndexOrThrow(cursor, "profile_id")
            val isSendingIndex = getColumnIndexOrThrow(cursor, "is_sending")
            val geoLatitudeIndex = getColumnIndexOrThrow(cursor, "geo_latitude")
            val geoLongitudeIndex = getColumnIndexOrThrow(cursor, "geo_longitude")
            val cellularProviderIndex = getColumnIndexOrThrow(cursor, "cellular_provider")
            val batteryLevelIndex = getColumnIndexOrThrow(cursor, "battery_level")
            val connectionTypeIndex = getColumnIndexOrThrow(cursor, "connection_type")
            val internalIpIndex = getColumnIndexOrThrow(cursor, "internal_ip")
            val wifiNameIndex = getColumnIndexOrThrow(cursor, "wifi_name")
            val clientIndex = getColumnIndexOrThrow(cursor, "client")
            val pathIndex = getColumnIndexOrThrow(cursor, "path")
            val hostIndex = getColumnIndexOrThrow(cursor, "host")
            val requestTypeIndex = getColumnIndexOrThrow(cursor, "request_type")
            val responseCodeIndex = getColumnIndexOrThrow(cursor, "response_code")
            val startIndex = getColumnIndexOrThrow(cursor, "start")
            val endIndex = getColumnIndexOrThrow(cursor, "end")
            val vpnIndex = getColumnIndexOrThrow(cursor, "vpn")
            val internetIndex = getColumnIndexOrThrow(cursor, "internet")
            val foregroundIndex = getColumnIndexOrThrow(cursor, "foreground")
            val exceptionIndex = getColumnIndexOrThrow(cursor, "exception")
            val messageIndex = getColumnIndexOrThrow(cursor, "message")
            val commentIndex = getColumnIndexOrThrow(cursor, "comment")
            val requestSizeIndex = getColumnIndexOrThrow(cursor, "request_size")
            val requestTimeIndex = getColumnIndexOrThrow(cursor, "request_time")
            val responseSizeIndex = getColumnIndexOrThrow(cursor, "response_size")
            val responseTimeIndex = getColumnIndexOrThrow(cursor, "response_time")
            val durationIndex = getColumnIndexOrThrow(cursor, "duration")
            val connectionTimeIndex = getColumnIndexOrThrow(cursor, "connection_time")
            val responseHeadersIndex = getColumnIndexOrThrow(cursor, "response_headers")
            val queriesIndex = getColumnIndexOrThrow(cursor, "queries")
            val ramFreeIndex = getColumnIndexOrThrow(cursor, "ram_free")
            val diskFreeIndex = getColumnIndexOrThrow(cursor, "disk_free")
            val cpuUsedIndex = getColumnIndexOrThrow(cursor, "cpu_used")
            // Sized from cursor.count, so the list holds every row without growing.
            val networkEntities = ArrayList<PerfmonNetworkDataDBEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // Id and group columns are read without an isNull check, so they must be non-NULL
                // in the table.
                val ownId = cursor.getLong(idIndex)
                val metaId = cursor.getInt(metaIdIndex)
                val profileId = cursor.getInt(profileIdIndex)
                // Booleans are stored as integers: any nonzero value reads as true, and 0 as
                // false.
                val isSending = cursor.getInt(isSendingIndex) != 0
                // Location, carrier, battery, connection and wifi fields stay null when the column
                // is NULL; no default is substituted.
                val geoLatitude = if (cursor.isNull(geoLatitudeIndex)) null else cursor.getString(geoLatitudeIndex)
                val geoLongitude = if (cursor.isNull(geoLongitudeIndex)) null else cursor.getString(geoLongitudeIndex)
                val cellularProvider =
                    if (cursor.isNull(cellularProviderIndex)) null else cursor.getString(cellularProviderIndex)
                val batteryLevel = if (cursor.isNull(batteryLevelIndex)) null else cursor.getString(batteryLevelIndex)
                val connectionType =
                    if (cursor.isNull(connectionTypeIndex)) null else cursor.getString(connectionTypeIndex)
                val internalIp = if (cursor.isNull(internalIpIndex)) null else cursor.getString(internalIpIndex)
                val wifiName = if (cursor.isNull(wifiNameIndex)) null else cursor.getString(wifiNameIndex)
                // Unlike the nullable fields above, client through comment are read without an
                // isNull check.
                val client = cursor.getString(clientIndex)
                val path = cursor.getString(pathIndex)
                val host = cursor.getString(hostIndex)
                val requestType = cursor.getString(requestTypeIndex)
                val responseCode = cursor.getString(responseCodeIndex)
                val start = cursor.getString(startIndex)
                val end = cursor.getString(endIndex)
                val vpn = cursor.getInt(vpnIndex) != 0
                val internet = cursor.getInt(internetIndex) != 0
                val foreground = cursor.getInt(foregroundIndex) != 0
                val exception = cursor.getString(exceptionIndex)
                val message = cursor.getString(messageIndex)
                val comment = cursor.getString(commentIndex)
                // Size, time and resource columns become nullable Longs, so a missing measurement
                // stays null instead of turning into 0.
                val requestSize = if (cursor.isNull(requestSizeIndex)) null else cursor.getLong(requestSizeIndex)
                val requestTime = if (cursor.isNull(requestTimeIndex)) null else cursor.getLong(requestTimeIndex)
                val responseSize = if (cursor.isNull(responseSizeIndex)) null else cursor.getLong(responseSizeIndex)
                val responseTime = if (cursor.isNull(responseTimeIndex)) null else cursor.getLong(responseTimeIndex)
                val duration = if (cursor.isNull(durationIndex)) null else cursor.getLong(durationIndex)
                val connectionTime =
                    if (cursor.isNull(connectionTimeIndex)) null else cursor.getLong(connectionTimeIndex)
                // Header and query columns hold serialized text that
                // CryptoUtil.parseAnalyticsProperties converts for the entity; a NULL column is
                // handed to it as null.
                val responseHeaders = CryptoUtil.parseAnalyticsProperties(
                    if (cursor.isNull(responseHeadersIndex)) null else cursor.getString(responseHeadersIndex)
                )
                val queries = CryptoUtil.parseAnalyticsProperties(
                    if (cursor.isNull(queriesIndex)) null else cursor.getString(queriesIndex)
                )
                val ramFree = if (cursor.isNull(ramFreeIndex)) null else cursor.getLong(ramFreeIndex)
                val diskFree = if (cursor.isNull(diskFreeIndex)) null else cursor.getLong(diskFreeIndex)
                val cpuUsed = if (cursor.isNull(cpuUsedIndex)) null else cursor.getLong(cpuUsedIndex)
                // Arguments are positional and must match the entity's constructor order. Many
                // neighbours share a type, so swapping two of them would still compile.
                networkEntities.add(
                    PerfmonNetworkDataDBEntity(
                        ownId, metaId, profileId, isSending, geoLatitude, geoLongitude, cellularProvider,
                        batteryLevel, connectionType, internalIp, wifiName, client, path, host, requestType,
                        responseCode, start, end, vpn, internet, foreground, exception, message, comment,
                        requestSize, requestTime, responseSize, responseTime, duration, connectionTime,
                        responseHeaders, queries, ramFree, diskFree, cpuUsed
                    )
                )
            }
            networkEntities
        } finally {
            // The finally block closes the cursor and returns the query to Room's pool even when a
            // column lookup throws, so networkQuery must not be touched after release.
            cursor.close()
            networkQuery.release()
        }
        // Only the first row's ids are read, because the join restricts every row to the single
        // group picked by the subquery.
        if (result1.isNotEmpty()) {
            val meta = perfmonStorage.readMetaRecord(result1[0].metaId)
            val profile = perfmonStorage.readProfileRecord(result1[0].profileId)
            // If either record is missing, the network rows are dropped and control falls through
            // to the timing query below.
            if (meta != null && profile != null) {
                // Looks up timing events of the same group by the records' ownId values rather
                // than the raw row ids, taking at most c_2 of them.
                val result2 = perfmonDao.queryTimingEvents(
                    emptyList(),
                    meta.ownId,
                    profile.ownId,
                    c_2
                )
                // The same group's timing events (up to c_2) go with the network rows. Each event
                // keeps its row id as syntheticId. Null properties become an empty list.
                val data: List<AnalyticsEventModel> = (result2).map { entity ->
                    AnalyticsEventModel(
                        name = entity.eventAction,
                        properties = entity.properties?.map { AnalyticsProperty(it.key, it.value.toString()) } ?: ArrayList()
                    ).apply { syntheticId = entity.ownId }
                }
                // map is used only for the loadTimingPoints side effect, and its result is
                // discarded: every timing event gets its points before the bean is returned.
                data.map {
                    perfmonStorage.loadTimingPoints(it)
                }
                // result1 was built as an ArrayList in the cursor loop, so the cast holds; this
                // bean ends call() without running the timing query.
                return RequestBean(
                    meta = app.storage.FlowUtils.toMeta(meta),
                    profile = CryptoUtils.toProfile(profile),
                    network = (result1 as ArrayList<*>).toNetworkInfoList(),
                    timings = data
                )
            }
        }

        // Reached when the chosen network group had no unsent rows or its meta or profile record
        // was missing. The group is picked the same way as for the network table.
        val timingQuery = RoomSQLiteQuery.acquire(
            "SELECT t1.* FROM sba_perfmon_timing_events t1 JOIN  (SELECT meta_id, profile_id FROM sba_perfmon_timing_events GROUP BY meta_id, profile_id  ORDER BY meta_id DESC LIMIT 1) t2 ON t1.meta_id=t2.meta_id AND t1.profile_id=t2.profile_id WHERE is_sending= 0 LIMIT (?)",
            1
        )
        // c_2 caps timing rows here just as it did for queryTimingEvents, so both branches use b
        // for network rows and c_2 for timing rows.
        val networkEventsLimit = c_2
        timingQuery.bindLong(1, networkEventsLimit.toLong())
        db.assertNotSuspendingTransaction()
        val timingCursor = query(db, timingQuery, false, null)
        val timingResult: List<TimingEventDBEntity> = try {
            val idIndex = getColumnIndexOrThrow(timingCursor, "_id")
            val metaIdIndex = getColumnIndexOrThrow(timingCursor, "meta_id")
            val profileIdIndex = getColumnIndexOrThrow(timingCursor, "profile_id")
            val isSendingIndex = getColumnIndexOrThrow(timingCursor, "is_sending")
            val eventActionIndex = getColumnIndexOrThrow(timingCursor, "event_action")
            // properties_map holds a JSON object of string values, or NULL.
            val propertiesMapIndex = getColumnIndexOrThrow(timingCursor, "properties_map")
            val timingEntities = ArrayList<TimingEventDBEntity>(timingCursor.count)
            while (timingCursor.moveToNext()) {
                // is_sending follows the same integer-to-boolean rule as in the network rows.
                val ownId = timingCursor.getLong(idIndex)
                val metaId = timingCursor.getInt(metaIdIndex)
                val profileId = timingCursor.getInt(profileIdIndex)
                val isSending = timingCursor.getInt(isSendingIndex) != 0
                val eventAction = timingCursor.getString(eventActionIndex)
                val propertiesJson =
                    if (timingCursor.isNull(propertiesMapIndex)) null else timingCursor.getString(propertiesMapIndex)
                // Blank or missing JSON means no properties
                val properties: Map<String, String>? = if (propertiesJson.isNullOrBlank()) {
                    emptyMap()
                } else {
                    // Malformed JSON makes decodeFromString throw, which ends call() after the
                    // finally below runs. A literal JSON null decodes to a null map.
                    Json.decodeFromString<Map<String, String>?>(propertiesJson)
                }
                // Property values stay Strings even though the entity's map is typed to Any; they
                // are turned back into text with toString() when mapped to events.
                timingEntities.add(TimingEventDBEntity(ownId, metaId, profileId, isSending, eventAction, properties as MutableMap<String, Any>?))
            }
            timingEntities
        } finally {
            // Closed and released in finally, as with the network cursor, so a decoding error
            // cannot leave either open.
            timingCursor.close()
            timingQuery.release()
        }
        // Null is returned when the timing group is also empty, or when its meta or profile record
        // is missing.
        return if (timingResult.isNotEmpty()) {
            // As in the network branch, the first row's ids stand for the whole result, since the
            // join limits it to one group.
            val meta = perfmonStorage.readMetaRecord(timingResult[0].metaId)
            val profile = perfmonStorage.readProfileRecord(timingResult[0].profileId)
            if (meta != null && profile != null) {
                val timingEvents = if (timingResult.isNotEmpty()) {
                    timingResult.map { event ->
                        AnalyticsEventModel(
                            name = event.eventAction,
                            properties =
                            event.properties?.map { AnalyticsProperty(it.key, it.value.toString()) } ?: ArrayList()
                        ).apply {
                            // syntheticId carries the row id of the timing event into the event
                            // model.
                            syntheticId = event.ownId
                        }
                    }
                } else {
                    emptyList()
                }
                // Here the timing points are loaded before the second query runs, whereas the network
                // branch queries first and loads them afterwards.
                timingEvents.map {
                    perfmonStorage.loadTimingPoints(it)
                }
                // The same group's network rows (up to b) fill network, while the mapped timing
                // rows become timings.
                val result3 = perfmonDao.queryNetworkRecords(
                    emptyList(),
                    meta.ownId,
                    profile.ownId,
                    b
                )
                // This bean is the value of the if expression and so becomes the return value of
                // call().
                RequestBean(
                    meta = app.storage.FlowUtils.toMeta(meta),
                    profile = CryptoUtils.toProfile(profile),
                    network = result3.toNetworkInfoList(),
                    timings = timingEvents
                )
            } else {
                null
            }
        } else {
            null
        }
    }
}
