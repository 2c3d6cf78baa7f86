/*
 * Manages stored performance-monitoring rows in a Room database and also assembles a PerfmonSample
 * from the same object's fields. The constructor taking ClickstreamAnalyticsDB_Impl fills database
 * and the statement fields, which the query, trim and clear methods cast back to concrete types.
 * The four-argument constructor or direct field writes load values that only build() reads.
 * trimOldRecords counts the network and timing-event tables, selects the oldest surplus ids and
 * hands them to deleteNetworkByIds and deleteTimingEventsByIds. The two query methods return
 * unsent rows, newest first, for one meta and profile id, skipping ids the caller passes in.
 */
package app.injection2

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import app.storage.CryptoUtil as ListConverters
import app.db.PerfmonNetworkDataDBEntity
import app.db.TimingEventDBEntity
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import platform.mobile.clickstream.db.processor.ClickstreamAnalyticsDB_Impl
import sampling.PerfmonSample

// The same fields hold either the DAO's database and statements or the values used by build().
class PerfmonDao() {
    companion object {
        @JvmField
        var instance: PerfmonDao? = null
    }

    /**
     * Every database method casts this to ClickstreamAnalyticsDB_Impl, so each of them throws if
     * it is null or holds another type. build() instead requires it to be a Long.
     */
    @JvmField
    var database: Any? = null
    /**
     * Only build() reads this field: it must be non-null there and is passed on as a String.
     */
    @JvmField
    var deleteTimingPointsStatement: Any? = null
    /**
     * Only build() reads this field, as a nullable String. It is the one field build() does not
     * require to be set.
     */
    @JvmField
    var deleteTimingEventsStatement: Any? = null
    /**
     * clearTables() casts this to CrashDeleteQueries and runs it first. build() requires it and
     * casts it to Long.
     */
    @JvmField
    var clearTimingEventsStatement: Any? = null
    /**
     * The four-argument constructor leaves this null, so build() fails on such an object unless
     * the field is set directly. clearTables() runs it second, and build() passes it as an Int.
     */
    @JvmField
    var clearNetworkStatement: Any? = null

    /**
     * The perfmon mediator's form (AnalyticsComponents): its storage, uploader, settings and
     * scheduler go into these fields in that order; the caller sets the executor after.
     */
    constructor(storage: Any?, uploader: Any?, settings: Any?, scheduler: Any?) : this() {
        database = storage
        deleteTimingPointsStatement = uploader
        deleteTimingEventsStatement = settings
        clearTimingEventsStatement = scheduler
    }

    /**
     * The secondary constructors are the only code here that set the database and statement fields.
     */
    constructor(database: ClickstreamAnalyticsDB_Impl) : this() {
        this.database = database
        EntityInserter(database, 8)
        deleteTimingPointsStatement = EntityInserter(database, 9)
        deleteTimingEventsStatement = EntityInserter(database, 10)
        // clearTables() relies on these two being CrashDeleteQueries used as
        // SharedSQLiteStatement. Storing another type here makes its casts throw.
        clearTimingEventsStatement = CrashDeleteQueries(database, 13)
        clearNetworkStatement = CrashDeleteQueries(database, 14)
    }

    /**
     * Keeps at most 100 network rows and 50 timing events by deleting the rows with the smallest
     * _id values. Each query first calls assertNotSuspendingTransaction, so none of these blocking
     * methods may run inside a Room suspending transaction.
     */
    fun trimOldRecords() {
        val countNetworkQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM sba_perfmon_network", 0)
        val db: RoomDatabase = this.database as ClickstreamAnalyticsDB_Impl
        db.assertNotSuspendingTransaction()
        // Only the single COUNT(*) value is read. An empty cursor leaves the count at 0, so
        // nothing is trimmed.
        val countNetworkCursor = query(db, countNetworkQuery, false, null)
        var networkCount = 0
        try {
            if (countNetworkCursor.moveToFirst()) {
                networkCount = countNetworkCursor.getInt(0)
            }
        } finally {
            countNetworkCursor.close()
            countNetworkQuery.release()
        }
        // Example: 130 rows binds LIMIT 30, selects the 30 smallest ids and leaves 100 after the
        // delete. At 100 or fewer rows nothing is deleted.
        if (networkCount > 100) {
            val getOldestNetworkQuery = RoomSQLiteQuery.acquire("SELECT _id FROM sba_perfmon_network ORDER BY _id ASC LIMIT ?", 1)
            getOldestNetworkQuery.bindLong(1, (networkCount - 100).toLong())
            db.assertNotSuspendingTransaction()
            val getOldestNetworkCursor = query(db, getOldestNetworkQuery, false, null)
            val oldestNetworkIds = try {
                val arrayList = ArrayList<Long>(getOldestNetworkCursor.count)
                while (getOldestNetworkCursor.moveToNext()) {
                    arrayList.add(getOldestNetworkCursor.getLong(0))
                }
                arrayList
            } finally {
                getOldestNetworkCursor.close()
                getOldestNetworkQuery.release()
            }
            // deleteNetworkByIds opens its own transaction, so the network trim commits on its
            // own, before and apart from the timing-event trim below.
            deleteNetworkByIds(oldestNetworkIds)
        }
        val countTimingEventsQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM sba_perfmon_timing_events", 0)
        db.assertNotSuspendingTransaction()
        val countTimingEventsCursor = query(db, countTimingEventsQuery, false, null)
        var timingEventCount = 0
        try {
            if (countTimingEventsCursor.moveToFirst()) {
                timingEventCount = countTimingEventsCursor.getInt(0)
            }
        } finally {
            countTimingEventsCursor.close()
            countTimingEventsQuery.release()
        }
        // Same rule with a cap of 50: for example, 60 events bind LIMIT 10.
        if (timingEventCount > 50) {
            val getOldestTimingEventsQuery = RoomSQLiteQuery.acquire("SELECT _id FROM sba_perfmon_timing_events ORDER BY _id ASC LIMIT ?", 1)
            getOldestTimingEventsQuery.bindLong(1, (timingEventCount - 50).toLong())
            db.assertNotSuspendingTransaction()
            val getOldestTimingEventsCursor = query(db, getOldestTimingEventsQuery, false, null)
            val oldestTimingEventIds = try {
                val arrayList = ArrayList<Long>(getOldestTimingEventsCursor.count)
                while (getOldestTimingEventsCursor.moveToNext()) {
                    arrayList.add(getOldestTimingEventsCursor.getLong(0))
                }
                arrayList
            } finally {
                getOldestTimingEventsCursor.close()
                getOldestTimingEventsQuery.release()
            }
            // This outer transaction encloses both deletes in deleteTimingEventsByIds, whose own
            // begin and end calls nest inside it. The points and events are therefore committed or
            // rolled back together.
            db.beginTransaction()
            try {
                deleteTimingEventsByIds(oldestTimingEventIds)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }


    /**
     * Builds one DELETE with a placeholder per id and binds the ids at 1-based positions. For
     * example, [4, 7] gives "IN (?,?)" with 4 at position 1 and 7 at position 2. A duplicate id
     * simply binds the same value twice.
     */
    fun deleteNetworkByIds(ids: List<Long>) {
        val db: RoomDatabase = this.database as ClickstreamAnalyticsDB_Impl
        db.assertNotSuspendingTransaction()
        val sb = newStringBuilder()
        sb.append("DELETE FROM sba_perfmon_network WHERE _id IN (")
        appendPlaceholders(sb, ids.size)
        sb.append(")")
        val compiledStatement = db.compileStatement(sb.toString())
        ids.forEachIndexed { index, id ->
            compiledStatement.bindLong(index + 1, id)
        }
        db.beginTransaction()
        try {
            compiledStatement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Returns up to limit rows with is_sending = 0 that match metaId and profileId, ordered by
     * descending _id and excluding every id in activeIds.
     */
    fun queryNetworkRecords(activeIds: List<Long>, metaId: Int, profileId: Int, limit: Int): ArrayList<PerfmonNetworkDataDBEntity> {
        val db: RoomDatabase = this.database as ClickstreamAnalyticsDB_Impl
        val sb = newStringBuilder()
        sb.append("SELECT * FROM sba_perfmon_network WHERE _id NOT IN (")
        val idsSize = activeIds.size
        appendPlaceholders(sb, idsSize)
        sb.append(") AND meta_id = (")
        sb.append("?")
        sb.append(") AND profile_id = (")
        sb.append("?")
        sb.append(") AND is_sending = 0 ORDER BY _id DESC LIMIT (")
        sb.append("?")
        sb.append(")")
        // The argument count is the number of ids plus three. With activeIds [5, 9], the ids bind
        // at 1 and 2, metaId at 3, profileId at 4 and limit at 5. With no ids, appendPlaceholders
        // adds nothing and metaId binds at 1.
        val acquire = RoomSQLiteQuery.acquire(sb.toString(), idsSize + 3)

        activeIds.forEachIndexed { index, id ->
            acquire.bindLong(index + 1, id)
        }

        acquire.bindLong(idsSize + 1, metaId.toLong())
        acquire.bindLong(idsSize + 2, profileId.toLong())
        acquire.bindLong(idsSize + 3, limit.toLong())
        db.assertNotSuspendingTransaction()
        val cursor = query(db, acquire, false, null)
        try {
            // Column positions are looked up by name once, before the loop. A missing column makes
            // getColumnIndexOrThrow throw, and the finally block still closes the cursor and
            // releases the query.
            val idIdx = getColumnIndexOrThrow(cursor, "_id")
            val metaIdIdx = getColumnIndexOrThrow(cursor, "meta_id")
            val profileIdIdx = getColumnIndexOrThrow(cursor, "profile_id")
            val sendingIdx = getColumnIndexOrThrow(cursor, "is_sending")
            val latitudeIdx = getColumnIndexOrThrow(cursor, "geo_latitude")
            val longitudeIdx = getColumnIndexOrThrow(cursor, "geo_longitude")
            val providerIdx = getColumnIndexOrThrow(cursor, "cellular_provider")
            val batteryIdx = getColumnIndexOrThrow(cursor, "battery_level")
            val connTypeIdx = getColumnIndexOrThrow(cursor, "connection_type")
            val ipIdx = getColumnIndexOrThrow(cursor, "internal_ip")
            val wifiIdx = getColumnIndexOrThrow(cursor, "wifi_name")
            val clientIdx = getColumnIndexOrThrow(cursor, "client")
            val pathIdx = getColumnIndexOrThrow(cursor, "path")
            val hostIdx = getColumnIndexOrThrow(cursor, "host")
            val methodIdx = getColumnIndexOrThrow(cursor, "request_type")
            val codeIdx = getColumnIndexOrThrow(cursor, "response_code")
            val startIdx = getColumnIndexOrThrow(cursor, "start")
            val endIdx = getColumnIndexOrThrow(cursor, "end")
            val vpnIdx = getColumnIndexOrThrow(cursor, "vpn")
            val inetIdx = getColumnIndexOrThrow(cursor, "internet")
            val fgIdx = getColumnIndexOrThrow(cursor, "foreground")
            val excIdx = getColumnIndexOrThrow(cursor, "exception")
            val msgIdx = getColumnIndexOrThrow(cursor, "message")
            val noteIdx = getColumnIndexOrThrow(cursor, "comment")
            val reqSizeIdx = getColumnIndexOrThrow(cursor, "request_size")
            val reqTimeIdx = getColumnIndexOrThrow(cursor, "request_time")
            val resSizeIdx = getColumnIndexOrThrow(cursor, "response_size")
            val resTimeIdx = getColumnIndexOrThrow(cursor, "response_time")
            val durationIdx = getColumnIndexOrThrow(cursor, "duration")
            val connTimeIdx = getColumnIndexOrThrow(cursor, "connection_time")
            val headersIdx = getColumnIndexOrThrow(cursor, "response_headers")
            val queriesIdx = getColumnIndexOrThrow(cursor, "queries")
            val ramIdx = getColumnIndexOrThrow(cursor, "ram_free")
            val diskIdx = getColumnIndexOrThrow(cursor, "disk_free")
            val cpuIdx = getColumnIndexOrThrow(cursor, "cpu_used")

            // Nullable columns are checked with isNull before they are read, while client through
            // comment are read without that check. Boolean flags map any non-zero int to true.
            val results = ArrayList<PerfmonNetworkDataDBEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // responseHeaders and queries are stored as text and rebuilt by
                // ListConverters.parseAnalyticsProperties, which receives null when the column is
                // NULL.
                results.add(PerfmonNetworkDataDBEntity(
                    ownId = cursor.getLong(idIdx),
                    metaId = cursor.getInt(metaIdIdx),
                    profileId = cursor.getInt(profileIdIdx),
                    isSending = cursor.getInt(sendingIdx) != 0,
                    geoLatitude = if (cursor.isNull(latitudeIdx)) null else cursor.getString(latitudeIdx),
                    geoLongitude = if (cursor.isNull(longitudeIdx)) null else cursor.getString(longitudeIdx),
                    cellularProvider = if (cursor.isNull(providerIdx)) null else cursor.getString(providerIdx),
                    batteryLevel = if (cursor.isNull(batteryIdx)) null else cursor.getString(batteryIdx),
                    connectionType = if (cursor.isNull(connTypeIdx)) null else cursor.getString(connTypeIdx),
                    internalIP = if (cursor.isNull(ipIdx)) null else cursor.getString(ipIdx),
                    wifiName = if (cursor.isNull(wifiIdx)) null else cursor.getString(wifiIdx),
                    client = cursor.getString(clientIdx),
                    path = cursor.getString(pathIdx),
                    host = cursor.getString(hostIdx),
                    requestType = cursor.getString(methodIdx),
                    responseCode = cursor.getString(codeIdx),
                    start = cursor.getString(startIdx),
                    end = cursor.getString(endIdx),
                    vpn = cursor.getInt(vpnIdx) != 0,
                    internet = cursor.getInt(inetIdx) != 0,
                    foreground = cursor.getInt(fgIdx) != 0,
                    exception = cursor.getString(excIdx),
                    message = cursor.getString(msgIdx),
                    comment = cursor.getString(noteIdx),
                    requestSize = if (cursor.isNull(reqSizeIdx)) null else cursor.getLong(reqSizeIdx),
                    requestTime = if (cursor.isNull(reqTimeIdx)) null else cursor.getLong(reqTimeIdx),
                    responseSize = if (cursor.isNull(resSizeIdx)) null else cursor.getLong(resSizeIdx),
                    responseTime = if (cursor.isNull(resTimeIdx)) null else cursor.getLong(resTimeIdx),
                    duration = if (cursor.isNull(durationIdx)) null else cursor.getLong(durationIdx),
                    connectionTime = if (cursor.isNull(connTimeIdx)) null else cursor.getLong(connTimeIdx),
                    responseHeaders = ListConverters.parseAnalyticsProperties(if (cursor.isNull(headersIdx)) null else cursor.getString(headersIdx)),
                    queries = ListConverters.parseAnalyticsProperties(if (cursor.isNull(queriesIdx)) null else cursor.getString(queriesIdx)),
                    ramFree = if (cursor.isNull(ramIdx)) null else cursor.getLong(ramIdx),
                    diskFree = if (cursor.isNull(diskIdx)) null else cursor.getLong(diskIdx),
                    cpuUsed = if (cursor.isNull(cpuIdx)) null else cursor.getLong(cpuIdx)
                ))
            }
            // Returning inside try still runs the finally block, so the cursor is closed and the
            // RoomSQLiteQuery is released only after the whole list is built.
            return results
        } finally {
            cursor.close()
            acquire.release()
        }
    }
    /**
     * Uses the same filter, ordering and bind positions as queryNetworkRecords, applied to
     * sba_perfmon_timing_events. Only properties_map needs decoding beyond plain column reads.
     */
    fun queryTimingEvents(activeIds: List<Long>, metaId: Int, profileId: Int, limit: Int): ArrayList<TimingEventDBEntity> {
        val db: RoomDatabase = this.database as ClickstreamAnalyticsDB_Impl
        val sb = newStringBuilder()
        sb.append("SELECT * FROM sba_perfmon_timing_events WHERE _id NOT IN (")
        val idsSize = activeIds.size
        appendPlaceholders(sb, idsSize)
        sb.append(") AND meta_id = (")
        sb.append("?")
        sb.append(") AND profile_id = (")
        sb.append("?")
        sb.append(") AND is_sending = 0 ORDER BY _id DESC LIMIT (")
        sb.append("?")
        sb.append(")")
        val acquire = RoomSQLiteQuery.acquire(sb.toString(), idsSize + 3)

        activeIds.forEachIndexed { index, id ->
            acquire.bindLong(index + 1, id)
        }

        acquire.bindLong(idsSize + 1, metaId.toLong())
        acquire.bindLong(idsSize + 2, profileId.toLong())
        acquire.bindLong(idsSize + 3, limit.toLong())
        db.assertNotSuspendingTransaction()
        val cursor = query(db, acquire, false, null)
        try {
            val idIdx = getColumnIndexOrThrow(cursor, "_id")
            val metaIdIdx = getColumnIndexOrThrow(cursor, "meta_id")
            val profileIdIdx = getColumnIndexOrThrow(cursor, "profile_id")
            val sendingIdx = getColumnIndexOrThrow(cursor, "is_sending")
            val actionIdx = getColumnIndexOrThrow(cursor, "event_action")
            val propsIdx = getColumnIndexOrThrow(cursor, "properties_map")

            val results = ArrayList<TimingEventDBEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idIdx)
                val metaVal = cursor.getInt(metaIdIdx)
                val profileVal = cursor.getInt(profileIdIdx)
                val isSending = cursor.getInt(sendingIdx) != 0
                val action = cursor.getString(actionIdx)
                val propsJson = if (cursor.isNull(propsIdx)) null else cursor.getString(propsIdx)

                // NULL, empty or whitespace-only text gives an empty map, and the JSON literal
                // null gives null. Malformed JSON makes Json.decodeFromString throw, which ends
                // the query after the finally cleanup.
                val properties: Map<String, String>? = if (!propsJson.isNullOrBlank()) {
                    Json.decodeFromString(MapSerializer(String.serializer(), String.serializer()).nullable, propsJson)
                } else {
                    emptyMap()
                }

                // The decoded map is copied into a HashMap<String, Any> for the entity; a null map
                // stays null.
                results.add(TimingEventDBEntity(
                    ownId = id,
                    metaId = metaVal,
                    profileId = profileVal,
                    isSending = isSending,
                    eventAction = action,
                    properties = properties?.let { HashMap<String, Any>(it) }
                ))
            }
            return results
        } finally {
            cursor.close()
            acquire.release()
        }
    }
    /**
     * Deletes the timing points whose timing_event_id is in ids first, then the events with those
     * _id values, so no point outlives its event. Each step runs in its own transaction. Called
     * alone, a failure in the second step leaves the first committed; called from trimOldRecords,
     * both nest in the outer transaction.
     */
    fun deleteTimingEventsByIds(ids: List<Long>) {
        val db: RoomDatabase = this.database as ClickstreamAnalyticsDB_Impl
        db.assertNotSuspendingTransaction()
        val sb = newStringBuilder()
        sb.append("DELETE FROM sba_perfmon_timing_points WHERE timing_event_id IN (")
        appendPlaceholders(sb, ids.size)
        sb.append(")")
        val compiledStatement = db.compileStatement(sb.toString())
        ids.forEachIndexed { index, id ->
            compiledStatement.bindLong(index + 1, id)
        }
        db.beginTransaction()
        try {
            compiledStatement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        db.assertNotSuspendingTransaction()

        val eventsSb = newStringBuilder()
        eventsSb.append("DELETE FROM sba_perfmon_timing_events WHERE _id IN (")
        // The same ids bind in the same order, so the point delete and the event delete cover
        // exactly one id set.
        appendPlaceholders(eventsSb, ids.size)
        eventsSb.append(")")
        val deleteEventsStmt = db.compileStatement(eventsSb.toString())
        ids.forEachIndexed { index, id ->
            deleteEventsStmt.bindLong(index + 1, id)
        }
        db.beginTransaction()
        try {
            deleteEventsStmt.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Runs the two shared statements, clearTimingEventsStatement first and then
     * clearNetworkStatement, each in its own transaction. A failure in the second leaves the first
     * already committed.
     */
    fun clearTables() {
        val db: RoomDatabase = this.database as ClickstreamAnalyticsDB_Impl
        db.assertNotSuspendingTransaction()
        val clearPerfmonTimingEvents: SharedSQLiteStatement = clearTimingEventsStatement as CrashDeleteQueries

        // acquire() hands out the shared statement's reusable compiled form. The outer finally
        // returns it through release() even when the transaction throws, so later calls can
        // acquire it again.
        val acquire = clearPerfmonTimingEvents.acquire()
        try {
            db.beginTransaction()
            try {
                acquire.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            clearPerfmonTimingEvents.release(acquire)
        }

        db.assertNotSuspendingTransaction()
        val clearPerfmonNetwork: SharedSQLiteStatement = clearNetworkStatement as CrashDeleteQueries

        val networkAcquire = clearPerfmonNetwork.acquire()
        try {
            db.beginTransaction()
            try {
                networkAcquire.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            clearPerfmonNetwork.release(networkAcquire)
        }
    }

    /**
     * Checks four fields for null and names each missing one by its own label. With database and
     * clearNetworkStatement both null, the exception reads "Missing required properties: pc
     * importance". deleteTimingEventsStatement may stay null because it is cast to String?.
     */
    fun build(): PerfmonSample {
        var missingProps = ""
        if (database == null) {
            missingProps = missingProps + " pc"
        }
        if (deleteTimingPointsStatement == null) {
            missingProps = missingProps + " symbol"
        }
        if (clearTimingEventsStatement == null) {
            missingProps = missingProps + " offset"
        }
        if (clearNetworkStatement == null) {
            missingProps = missingProps + " importance"
        }
       if (!missingProps.isEmpty()){
           val missingPropsString = "Missing required properties:" + missingProps
           throw IllegalStateException(missingPropsString)
       }

       // These casts fix each field's type: clearNetworkStatement as Int, database and
       // clearTimingEventsStatement as Long, and deleteTimingPointsStatement as String. Any other
       // type throws ClassCastException, so an object filled by the database constructor cannot be
       // built.
       return PerfmonSample(
           clearNetworkStatement as Int,
           database as Long,
           clearTimingEventsStatement as Long,
           deleteTimingPointsStatement as String,
           deleteTimingEventsStatement as String?
        )

    }
}
