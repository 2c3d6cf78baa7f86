/*
 * Runs one of three lookups for stored clickstream records, picked by mode, and limits each to the
 * latest meta and profile ids held in the primary state store. Every path reads those two ids
 * first and returns null if either is missing or if nothing matches. Mode 0 builds and binds its
 * own SQL against the Room database, then maps each cursor row into an EventDataDBEntity before
 * converting the list to analytics data. Mode 1 and every other mode go through PerfmonDao; the
 * last one also turns records into AnalyticsEventModel objects and loads timing points for each.
 */
package app.clickstream.db

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import app.injection2.AnalyticsStateStore
import app.injection2.AppInjector
import app.injection2.PerfmonDao
import app.storage.AppUtils.Companion.toAnalyticsData
import app.db.EventDataDBEntity
import app.audio.AppUtils.toNetworkInfoList
import app.events.AnalyticsEventModel
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import platform.mobile.clickstream.db.processor.ClickstreamAnalyticsDB_Impl
import platform.mobile.clickstream.models.AnalyticsProperty
import java.util.concurrent.Callable

/**
 * excludedIds lists row ids that every mode skips, limit caps how many rows come back, and mode
 * selects the query.
 */
class EventQueryCallable(
    val database: ClickstreamDbGateway,
    val excludedIds: ArrayList<Long>,
    val limit: Int,
    val mode: Int
) : Callable<Any?> {

    /**
     * Only 0 and 1 are matched explicitly, so any other value, including negatives, runs the
     * timing query.
     */
    override fun call(): Any? {
        return when (mode) {
            0 -> queryStandardEvents()
            1 -> queryNetworkEvents()
            else -> queryTimingEvents()
        }
    }

    /**
     * Returns only rows not flagged as sending, newest first by _id. The result is null when the
     * meta or profile id is missing or no row matches; otherwise it is the list converted by
     * toAnalyticsData.
     */
    private fun queryStandardEvents(): Any? {
        val storage = database.storage
        val store = storage.primary as AnalyticsStateStore
        val metaId = store.getLatestMeta()?.ownId
        val profileId = store.getLatestProfile()?.ownId
        if (metaId == null || profileId == null) return null
        val dao = storage.secondary as AppInjector
        val db: RoomDatabase = dao.first as ClickstreamAnalyticsDB_Impl
        val builder = newStringBuilder()
        builder.append("SELECT * FROM sba_data WHERE _id NOT IN (")
        val idCount = excludedIds.size
        // One placeholder is added per excluded id, so the statement text depends on the list
        // size.
        appendPlaceholders(builder, idCount)
        builder.append(") AND meta_id = (")
        builder.append("?")
        builder.append(") AND profile_id = (")
        builder.append("?")
        builder.append(") AND is_sending = 0 ORDER BY _id DESC LIMIT (")
        builder.append("?")
        builder.append(")")
        val sql = builder.toString()
        // excluded ids, then meta id, profile id and limit
        val argCount = idCount + 3
        val query = RoomSQLiteQuery.acquire(sql, argCount)
        // Bind indices start at 1 and excluded ids take 1..idCount. With two excluded ids, meta is
        // bound at 3, profile at 4 and limit at 5, which equals argCount.
        var argIndex = 1
        for (id in excludedIds) {
            query.bindLong(argIndex, id)
            argIndex++
        }
        query.bindLong(idCount + 1, metaId.toLong())
        query.bindLong(idCount + 2, profileId.toLong())
        query.bindLong(argCount, limit.toLong())
        // Room check that this blocking query is not being run inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        // Runs the query without copying the cursor and without a cancellation signal.
        val cursor: Cursor = query(db, query, false, null)
        val list = try {
            // Column positions are resolved once by name before the loop, and the lookup throws if
            // any named column is absent from the result.
            val idIndex = getColumnIndexOrThrow(cursor, "_id")
            val metaIdIndex = getColumnIndexOrThrow(cursor, "meta_id")
            val profileIdIndex = getColumnIndexOrThrow(cursor, "profile_id")
            val isSendingIndex = getColumnIndexOrThrow(cursor, "is_sending")
            val eventCategoryIndex = getColumnIndexOrThrow(cursor, "event_category")
            val eventActionIndex = getColumnIndexOrThrow(cursor, "event_action")
            val eventTypeIndex = getColumnIndexOrThrow(cursor, "event_type")
            val valueIndex = getColumnIndexOrThrow(cursor, "value")
            val timeStampIndex = getColumnIndexOrThrow(cursor, "time_stamp")
            val geoLatitudeIndex = getColumnIndexOrThrow(cursor, "geo_latitude")
            val geoLongitudeIndex = getColumnIndexOrThrow(cursor, "geo_longitude")
            val cellularProviderIndex = getColumnIndexOrThrow(cursor, "cellular_provider")
            val batteryLevelIndex = getColumnIndexOrThrow(cursor, "battery_level")
            val connectionTypeIndex = getColumnIndexOrThrow(cursor, "connection_type")
            val internalIpIndex = getColumnIndexOrThrow(cursor, "internal_ip")
            val wifiNameIndex = getColumnIndexOrThrow(cursor, "wifi_name")
            val propertiesMapIndex = getColumnIndexOrThrow(cursor, "properties_map")
            // Sized from the cursor's row count so the list does not grow while filling.
            val rows = ArrayList<EventDataDBEntity>(cursor.count)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idIndex)
                val rowMetaId = cursor.getInt(metaIdIndex)
                val rowProfileId = cursor.getInt(profileIdIndex)
                val isSending = cursor.getInt(isSendingIndex) != 0
                val eventCategory = if (cursor.isNull(eventCategoryIndex)) null else cursor.getString(eventCategoryIndex)
                // event_action and time_stamp are read without a null check, unlike the other text
                // columns, which become null when the column is NULL.
                val eventAction = cursor.getString(eventActionIndex)
                val eventType = if (cursor.isNull(eventTypeIndex)) null else cursor.getString(eventTypeIndex)
                val value = if (cursor.isNull(valueIndex)) null else cursor.getString(valueIndex)
                val timeStamp = cursor.getString(timeStampIndex)
                val geoLatitude = if (cursor.isNull(geoLatitudeIndex)) null else cursor.getString(geoLatitudeIndex)
                val geoLongitude = if (cursor.isNull(geoLongitudeIndex)) null else cursor.getString(geoLongitudeIndex)
                val cellularProvider = if (cursor.isNull(cellularProviderIndex)) null else cursor.getString(cellularProviderIndex)
                val batteryLevel = if (cursor.isNull(batteryLevelIndex)) null else cursor.getString(batteryLevelIndex)
                val connectionType = if (cursor.isNull(connectionTypeIndex)) null else cursor.getString(connectionTypeIndex)
                val internalIp = if (cursor.isNull(internalIpIndex)) null else cursor.getString(internalIpIndex)
                val wifiName = if (cursor.isNull(wifiNameIndex)) null else cursor.getString(wifiNameIndex)
                val propertiesJson = if (cursor.isNull(propertiesMapIndex)) null else cursor.getString(propertiesMapIndex)
                // properties are stored as a JSON object of string keys and values
                val properties: Map<String, String>? = if (propertiesJson != null && !propertiesJson.isBlank()) {
                    Json.decodeFromString(MapSerializer(String.serializer(), String.serializer()).nullable, propertiesJson)
                } else {
                    emptyMap()
                }
                rows.add(
                    EventDataDBEntity(
                        id, rowMetaId, rowProfileId, isSending, eventCategory, eventAction, eventType, value,
                        timeStamp, geoLatitude, geoLongitude, cellularProvider, batteryLevel, connectionType,
                        internalIp, wifiName, properties
                    )
                )
            }
            rows
        } finally {
            cursor.close()
            query.release()
        }
        return if (list.isNotEmpty()) list.toAnalyticsData() else null
    }

    /**
     * Uses the same meta and profile scoping, exclusion list and limit, but leaves the query to
     * the DAO. It returns null instead of an empty converted list.
     */
    private fun queryNetworkEvents(): Any? {
        val storage = database.storage
        val store = storage.primary as AnalyticsStateStore
        val metaId = store.getLatestMeta()?.ownId
        val profileId = store.getLatestProfile()?.ownId
        if (metaId == null || profileId == null) return null
        val dao = storage.quaternary as PerfmonDao
        val records = dao.queryNetworkRecords(excludedIds, metaId, profileId, limit)
        return if (records.isNotEmpty()) records.toNetworkInfoList() else null
    }

    /**
     * Each record becomes an event named by its eventAction, and every property value is turned
     * into text with toString. The record's ownId is kept as syntheticId.
     */
    private fun queryTimingEvents(): List<AnalyticsEventModel>? {
        val storage = database.storage
        val store = storage.primary as AnalyticsStateStore
        val metaId = store.getLatestMeta()?.ownId
        val profileId = store.getLatestProfile()?.ownId
        if (metaId == null || profileId == null) return null
        val dao = storage.quaternary as PerfmonDao
        val records = dao.queryTimingEvents(excludedIds, metaId, profileId, limit)
        val models: List<AnalyticsEventModel> = if (records.isEmpty()) {
            emptyList()
        } else {
            records.map { entity ->
                val properties = ArrayList<AnalyticsProperty>()
                // Records with null properties produce an event with an empty property list.
                entity.properties?.forEach { (key, value) ->
                    properties.add(AnalyticsProperty(key, value.toString()))
                }
                val model = AnalyticsEventModel(entity.eventAction, properties = properties)
                model.syntheticId = entity.ownId
                model
            }
        }
        // Timing points are loaded only after all models are built. With no records the loop does
        // nothing and null is returned.
        for (event in models) {
            storage.loadTimingPoints(event)
        }
        return if (models.isNotEmpty()) models else null
    }
}
