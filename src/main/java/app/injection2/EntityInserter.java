/*
 * Binds one entity object to a Room INSERT statement. The constructor's index picks both the
 * target table in createQuery and the matching entity cast and column bindings in bind. Room's
 * insertion adapter compiles createQuery's text, then calls bind for each entity before executing
 * the insert, so for every index the two switches must agree on table, column count and column
 * order. Nullable scalar fields become SQL NULL and booleans become 1 or 0. Map and list fields
 * are stored as JSON text, with null and empty both written as an empty JSON object or array.
 */
package app.injection2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.Map;

import app.db.CrashDataDBEntity;
import app.db.EventDataDBEntity;
import app.db.MetaDBEntity;
import app.db.PerfmonNetworkDataDBEntity;
import app.db.ProfileDBEntity;
import app.db.StackTraceElementToThreadSnapshotDBEntity;
import app.db.StackTraceElementToThrowableDBEntity;
import app.db.ThreadSnapshotDBEntity;
import app.db.ClickstreamThrowableDBEntity;
import app.db.TimingEventDBEntity;
import app.db.TimingPointDBEntity;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import platform.mobile.clickstream.models.AnalyticsProperty;
import platform.mobile.clickstream.models.crash.thread.ThreadsInfo;

/** Insertion adapter whose entity type and SQL are chosen by {@code queryIndex}. */
public final class EntityInserter extends EntityInsertionAdapter {
    /**
     * Chosen once per adapter instance. Values 0 to 9 name a specific entity type, and every other
     * value, negative ones included, reaches the default timing-point branch in both switches.
     */
    public final int queryIndex;

    /** Writes the String-to-String property maps as JSON objects. */
    private static final KSerializer STRING_MAP = BuiltinSerializersKt.MapSerializer(
            BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE),
            BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));

    /**
     * The second argument is stored as queryIndex, so an instance inserts only into the table that
     * index selects.
     */
    public EntityInserter(RoomDatabase roomDatabase, int size) {
        super(roomDatabase);
        this.queryIndex = size;
    }

    /**
     * Fills placeholders from 1 upward in the column order that createQuery gives for the same
     * index. obj must be the entity class that the case casts to; otherwise the cast throws
     * ClassCastException before anything is bound. The statement arrives already compiled from
     * createQuery, and Room executes the insert after this method returns.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Each case ends with its own return. Without it, one entity's bindings would run on into
        // the next case's cast and fail.
        switch (this.queryIndex) {
            case 0:
                CrashDataDBEntity crashDataDBEntity = (CrashDataDBEntity) obj;
                supportSQLiteStatement.bindLong(1, crashDataDBEntity.getOwnId());
                supportSQLiteStatement.bindLong(2, crashDataDBEntity.getMetaId());
                supportSQLiteStatement.bindLong(3, crashDataDBEntity.getProfileId());
                // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false.
                // Every boolean column in this class uses the same mapping.
                supportSQLiteStatement.bindLong(4, crashDataDBEntity.isSending() ? 1 : 0);
                supportSQLiteStatement.bindString(5, crashDataDBEntity.getEventType());
                // Each optional String column from 6 to 14 is written as SQL NULL when the getter
                // returns null, so a missing reading stays distinct from an empty string.
                if (crashDataDBEntity.getGeoLatitude() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, crashDataDBEntity.getGeoLatitude());
                }
                if (crashDataDBEntity.getGeoLongitude() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, crashDataDBEntity.getGeoLongitude());
                }
                if (crashDataDBEntity.getCellularProvider() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, crashDataDBEntity.getCellularProvider());
                }
                if (crashDataDBEntity.getBatteryLevel() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, crashDataDBEntity.getBatteryLevel());
                }
                if (crashDataDBEntity.getConnectionType() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, crashDataDBEntity.getConnectionType());
                }
                if (crashDataDBEntity.getInternalIP() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, crashDataDBEntity.getInternalIP());
                }
                if (crashDataDBEntity.getWifiName() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, crashDataDBEntity.getWifiName());
                }
                if (crashDataDBEntity.getRamFree() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, crashDataDBEntity.getRamFree());
                }
                if (crashDataDBEntity.getDiskFree() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, crashDataDBEntity.getDiskFree());
                }
                // Unlike the optional columns above, time_stamp, event_type and the ids are bound
                // without a null check, so their getters must return a value.
                supportSQLiteStatement.bindString(15, crashDataDBEntity.getTimeStamp());
                // Starts as the empty-object text, so a crash without thread info stores "{}"
                // rather than NULL in threads_info.
                String str3 = "{}";
                // A null map and an empty map are both stored as the literal "{}" without calling
                // the JSON encoder, so the two read back the same.
                supportSQLiteStatement.bindString(16, (crashDataDBEntity.getPropertiesMap() == null || crashDataDBEntity.getPropertiesMap().isEmpty()) ? "{}" : Json.Default.encodeToString(STRING_MAP, crashDataDBEntity.getPropertiesMap()));
                ThreadsInfo threadsInfo = crashDataDBEntity.getThreadsInfo();
                // Thread info is encoded with the serializer that ThreadsInfo exposes, not
                // STRING_MAP, because it is a structured object rather than a flat string map.
                if (threadsInfo != null) {
                    str3 = Json.Default.encodeToString((KSerializer) ThreadsInfo.CREATOR.serializer(), threadsInfo);
                }
                // Written last, at position 17, because threads_info is the final column of the
                // crash INSERT.
                supportSQLiteStatement.bindString(17, str3);
                return;
            // crash_id at position 2 is the value that CrashDeleteQueries case 0 matches when a
            // crash's throwables are removed, so it must hold the parent crash row's _id.
            case 1:
                ClickstreamThrowableDBEntity throwableDBEntity = (ClickstreamThrowableDBEntity) obj;
                supportSQLiteStatement.bindLong(1, throwableDBEntity.getOwnId());
                supportSQLiteStatement.bindLong(2, throwableDBEntity.getCrashId());
                // crash_action at 3 has no null check, while message at 4 may be stored as NULL.
                supportSQLiteStatement.bindString(3, throwableDBEntity.getCrashAction());
                if (throwableDBEntity.getMessage() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, throwableDBEntity.getMessage());
                }
                supportSQLiteStatement.bindLong(5, throwableDBEntity.getNestedOrder());
                return;
            // clickstream_throwable_id at position 2 is what the CrashDeleteQueries case 1
            // subquery selects on. file_name is the only nullable column, and line_number and
            // order_id are plain longs.
            case 2:
                StackTraceElementToThrowableDBEntity stackTraceElementToThrowableDBEntity = (StackTraceElementToThrowableDBEntity) obj;
                supportSQLiteStatement.bindLong(1, stackTraceElementToThrowableDBEntity.getOwnId());
                supportSQLiteStatement.bindLong(2, stackTraceElementToThrowableDBEntity.getClickstreamThrowableId());
                supportSQLiteStatement.bindString(3, stackTraceElementToThrowableDBEntity.getDeclaringClass());
                supportSQLiteStatement.bindString(4, stackTraceElementToThrowableDBEntity.getMethodName());
                if (stackTraceElementToThrowableDBEntity.getFileName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, stackTraceElementToThrowableDBEntity.getFileName());
                }
                supportSQLiteStatement.bindLong(6, stackTraceElementToThrowableDBEntity.getLineNumber());
                supportSQLiteStatement.bindLong(7, stackTraceElementToThrowableDBEntity.getOrder());
                return;
            // Thread snapshot rows use nine placeholders. state at 6 is a number, while the text
            // id at 7 fills the backticked `id` column, which is separate from _id at 1.
            case 3:
                ThreadSnapshotDBEntity threadSnapshotDBEntity = (ThreadSnapshotDBEntity) obj;
                supportSQLiteStatement.bindLong(1, threadSnapshotDBEntity.getOwnId());
                supportSQLiteStatement.bindLong(2, threadSnapshotDBEntity.getCrashId());
                supportSQLiteStatement.bindString(3, threadSnapshotDBEntity.getName());
                supportSQLiteStatement.bindLong(4, threadSnapshotDBEntity.getPriority());
                supportSQLiteStatement.bindString(5, threadSnapshotDBEntity.getGroup());
                supportSQLiteStatement.bindLong(6, threadSnapshotDBEntity.getState());
                supportSQLiteStatement.bindString(7, threadSnapshotDBEntity.getId());
                supportSQLiteStatement.bindLong(8, threadSnapshotDBEntity.isMainThread() ? 1 : 0);
                supportSQLiteStatement.bindLong(9, threadSnapshotDBEntity.isAffected() ? 1 : 0);
                return;
            // Frames for a thread snapshot use the same seven-column layout as case 2. They differ
            // only in the parent link at position 2, thread_snapshot_id, which CrashDeleteQueries
            // case 3 matches.
            case 4:
                StackTraceElementToThreadSnapshotDBEntity stackTraceElementToThreadSnapshotDBEntity = (StackTraceElementToThreadSnapshotDBEntity) obj;
                supportSQLiteStatement.bindLong(1, stackTraceElementToThreadSnapshotDBEntity.getOwnId());
                supportSQLiteStatement.bindLong(2, stackTraceElementToThreadSnapshotDBEntity.getThreadSnapshotId());
                supportSQLiteStatement.bindString(3, stackTraceElementToThreadSnapshotDBEntity.getDeclaringClass());
                supportSQLiteStatement.bindString(4, stackTraceElementToThreadSnapshotDBEntity.getMethodName());
                if (stackTraceElementToThreadSnapshotDBEntity.getFileName() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, stackTraceElementToThreadSnapshotDBEntity.getFileName());
                }
                supportSQLiteStatement.bindLong(6, stackTraceElementToThreadSnapshotDBEntity.getLineNumber());
                supportSQLiteStatement.bindLong(7, stackTraceElementToThreadSnapshotDBEntity.getOrder());
                return;
            // Event rows use 17 placeholders. Unlike crashes, event_category, event_type and value
            // may be NULL, while event_action at 6 and time_stamp at 9 are bound without checks.
            case 5:
                EventDataDBEntity eventDataDBEntity = (EventDataDBEntity) obj;
                supportSQLiteStatement.bindLong(1, eventDataDBEntity.getOwnId());
                supportSQLiteStatement.bindLong(2, eventDataDBEntity.getMetaId());
                supportSQLiteStatement.bindLong(3, eventDataDBEntity.getProfileId());
                supportSQLiteStatement.bindLong(4, eventDataDBEntity.isSending() ? 1 : 0);
                if (eventDataDBEntity.getEventCategory() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, eventDataDBEntity.getEventCategory());
                }
                supportSQLiteStatement.bindString(6, eventDataDBEntity.getEventAction());
                if (eventDataDBEntity.getEventType() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, eventDataDBEntity.getEventType());
                }
                if (eventDataDBEntity.getValue() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, eventDataDBEntity.getValue());
                }
                supportSQLiteStatement.bindString(9, eventDataDBEntity.getTimeStamp());
                if (eventDataDBEntity.getGeoLatitude() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, eventDataDBEntity.getGeoLatitude());
                }
                if (eventDataDBEntity.getGeoLongitude() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, eventDataDBEntity.getGeoLongitude());
                }
                if (eventDataDBEntity.getCellularProvider() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, eventDataDBEntity.getCellularProvider());
                }
                if (eventDataDBEntity.getBatteryLevel() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, eventDataDBEntity.getBatteryLevel());
                }
                if (eventDataDBEntity.getConnectionType() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, eventDataDBEntity.getConnectionType());
                }
                if (eventDataDBEntity.getInternalIP() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, eventDataDBEntity.getInternalIP());
                }
                if (eventDataDBEntity.getWifiName() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, eventDataDBEntity.getWifiName());
                }
                // A one-entry map with key k and value v is written as {"k":"v"}. Only non-empty
                // maps reach the encoder.
                String str2 = "{}";
                supportSQLiteStatement.bindString(17, (eventDataDBEntity.getPropertiesMap() == null || eventDataDBEntity.getPropertiesMap().isEmpty()) ? str2 : Json.Default.encodeToString(STRING_MAP, eventDataDBEntity.getPropertiesMap()));
                return;
            // Meta rows use twelve columns, and every one after _id is bound as required text.
            case 6:
                MetaDBEntity metaDBEntity = (MetaDBEntity) obj;
                supportSQLiteStatement.bindLong(1, metaDBEntity.getOwnId());
                supportSQLiteStatement.bindString(2, metaDBEntity.getApiKey());
                supportSQLiteStatement.bindString(3, metaDBEntity.getSdkVersion());
                supportSQLiteStatement.bindString(4, metaDBEntity.getDeviceVendor());
                supportSQLiteStatement.bindString(5, metaDBEntity.getDeviceModel());
                supportSQLiteStatement.bindString(6, metaDBEntity.getDeviceMemorySize());
                supportSQLiteStatement.bindString(7, metaDBEntity.getOperationSystemVersion());
                supportSQLiteStatement.bindString(8, metaDBEntity.getSystemLanguage());
                supportSQLiteStatement.bindString(9, metaDBEntity.getScreenSize());
                supportSQLiteStatement.bindString(10, metaDBEntity.getApplicationName());
                supportSQLiteStatement.bindString(11, metaDBEntity.getDeviceAbi());
                // customIdentifiers is the only JSON column of the meta row. The empty-map
                // shortcut means every row without identifiers stores exactly "{}".
                supportSQLiteStatement.bindString(12, (metaDBEntity.getCustomIdentifiers() == null || metaDBEntity.getCustomIdentifiers().isEmpty()) ? "{}" : Json.Default.encodeToString(STRING_MAP, metaDBEntity.getCustomIdentifiers()));
                return;
            // Profile rows have two JSON map columns, customIdentifiers at 11 and utm at 12. Each
            // is stored as "{}" when null or empty, and columns 2 to 10 are required text.
            case 7:
                ProfileDBEntity profileDBEntity = (ProfileDBEntity) obj;
                supportSQLiteStatement.bindLong(1, profileDBEntity.getOwnId());
                supportSQLiteStatement.bindString(2, profileDBEntity.getDeviceId());
                supportSQLiteStatement.bindString(3, profileDBEntity.getSessionId());
                supportSQLiteStatement.bindString(4, profileDBEntity.getHashUserLoginId());
                supportSQLiteStatement.bindString(5, profileDBEntity.getAppBuild());
                supportSQLiteStatement.bindString(6, profileDBEntity.getAppDistributor());
                supportSQLiteStatement.bindString(7, profileDBEntity.getClientBlock());
                supportSQLiteStatement.bindString(8, profileDBEntity.getAppVersion());
                supportSQLiteStatement.bindString(9, profileDBEntity.getApplicationLanguage());
                supportSQLiteStatement.bindString(10, profileDBEntity.getAppVersionNumber());
                supportSQLiteStatement.bindString(11, (profileDBEntity.getCustomIdentifiers() == null || profileDBEntity.getCustomIdentifiers().isEmpty()) ? "{}" : Json.Default.encodeToString(STRING_MAP, profileDBEntity.getCustomIdentifiers()));
                Map utm = profileDBEntity.getUtm();
                String str = "{}";
                if (utm != null && !utm.isEmpty()) {
                    str = Json.Default.encodeToString(STRING_MAP, utm);
                }
                supportSQLiteStatement.bindString(12, str);
                return;
            // Network samples use 35 placeholders, the widest insert here. Ids, sending flag and
            // device readings fill 1 to 11, request details fill 12 to 24, and numeric metrics and
            // JSON lists fill 25 to 35.
            case 8:
                PerfmonNetworkDataDBEntity perfmonNetworkDataDBEntity = (PerfmonNetworkDataDBEntity) obj;
                supportSQLiteStatement.bindLong(1, perfmonNetworkDataDBEntity.getOwnId());
                supportSQLiteStatement.bindLong(2, perfmonNetworkDataDBEntity.getMetaId());
                supportSQLiteStatement.bindLong(3, perfmonNetworkDataDBEntity.getProfileId());
                supportSQLiteStatement.bindLong(4, perfmonNetworkDataDBEntity.isSending() ? 1 : 0);
                if (perfmonNetworkDataDBEntity.getGeoLatitude() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, perfmonNetworkDataDBEntity.getGeoLatitude());
                }
                if (perfmonNetworkDataDBEntity.getGeoLongitude() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, perfmonNetworkDataDBEntity.getGeoLongitude());
                }
                if (perfmonNetworkDataDBEntity.getCellularProvider() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, perfmonNetworkDataDBEntity.getCellularProvider());
                }
                if (perfmonNetworkDataDBEntity.getBatteryLevel() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, perfmonNetworkDataDBEntity.getBatteryLevel());
                }
                if (perfmonNetworkDataDBEntity.getConnectionType() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, perfmonNetworkDataDBEntity.getConnectionType());
                }
                if (perfmonNetworkDataDBEntity.getInternalIP() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, perfmonNetworkDataDBEntity.getInternalIP());
                }
                if (perfmonNetworkDataDBEntity.getWifiName() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, perfmonNetworkDataDBEntity.getWifiName());
                }
                // Request description columns 12 to 24 are bound without null checks, so every one
                // of them, exception and comment included, must be non-null text.
                supportSQLiteStatement.bindString(12, perfmonNetworkDataDBEntity.getClient());
                supportSQLiteStatement.bindString(13, perfmonNetworkDataDBEntity.getPath());
                supportSQLiteStatement.bindString(14, perfmonNetworkDataDBEntity.getHost());
                supportSQLiteStatement.bindString(15, perfmonNetworkDataDBEntity.getRequestType());
                supportSQLiteStatement.bindString(16, perfmonNetworkDataDBEntity.getResponseCode());
                // start and end are stored as text exactly as supplied, so any SQL ordering on
                // them is by string comparison, not by number.
                supportSQLiteStatement.bindString(17, perfmonNetworkDataDBEntity.getStart());
                supportSQLiteStatement.bindString(18, perfmonNetworkDataDBEntity.getEnd());
                // vpn, internet and foreground are primitive booleans here, stored as 1 or 0.
                supportSQLiteStatement.bindLong(19, perfmonNetworkDataDBEntity.getVpn() ? 1 : 0);
                supportSQLiteStatement.bindLong(20, perfmonNetworkDataDBEntity.getInternet() ? 1 : 0);
                supportSQLiteStatement.bindLong(21, perfmonNetworkDataDBEntity.getForeground() ? 1 : 0);
                supportSQLiteStatement.bindString(22, perfmonNetworkDataDBEntity.getException());
                supportSQLiteStatement.bindString(23, perfmonNetworkDataDBEntity.getMessage());
                supportSQLiteStatement.bindString(24, perfmonNetworkDataDBEntity.getComment());
                // Boxed Long metrics become SQL NULL when absent and are otherwise unboxed with
                // longValue(), so a measured 0 stays distinct from a missing value.
                if (perfmonNetworkDataDBEntity.getRequestSize() == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindLong(25, perfmonNetworkDataDBEntity.getRequestSize().longValue());
                }
                if (perfmonNetworkDataDBEntity.getRequestTime() == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindLong(26, perfmonNetworkDataDBEntity.getRequestTime().longValue());
                }
                if (perfmonNetworkDataDBEntity.getResponseSize() == null) {
                    supportSQLiteStatement.bindNull(27);
                } else {
                    supportSQLiteStatement.bindLong(27, perfmonNetworkDataDBEntity.getResponseSize().longValue());
                }
                if (perfmonNetworkDataDBEntity.getResponseTime() == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindLong(28, perfmonNetworkDataDBEntity.getResponseTime().longValue());
                }
                if (perfmonNetworkDataDBEntity.getDuration() == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindLong(29, perfmonNetworkDataDBEntity.getDuration().longValue());
                }
                if (perfmonNetworkDataDBEntity.getConnectionTime() == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindLong(30, perfmonNetworkDataDBEntity.getConnectionTime().longValue());
                }
                List responseHeaders = perfmonNetworkDataDBEntity.getResponseHeaders();
                // Lists of AnalyticsProperty are encoded as JSON arrays with a list serializer
                // built on each call. Null or empty lists store "[]", not "{}", so readers of
                // these columns get an array.
                supportSQLiteStatement.bindString(31, (responseHeaders == null || responseHeaders.isEmpty()) ? "[]" : Json.Default.encodeToString((KSerializer) BuiltinSerializersKt.ListSerializer(AnalyticsProperty.CREATOR.serializer()), responseHeaders));
                List queries = perfmonNetworkDataDBEntity.getQueries();
                // queries uses the same array encoding and empty rule as response_headers, so both
                // list columns share one format.
                supportSQLiteStatement.bindString(32, (queries == null || queries.isEmpty()) ? "[]" : Json.Default.encodeToString((KSerializer) BuiltinSerializersKt.ListSerializer(AnalyticsProperty.CREATOR.serializer()), queries));
                if (perfmonNetworkDataDBEntity.getRamFree() == null) {
                    supportSQLiteStatement.bindNull(33);
                } else {
                    supportSQLiteStatement.bindLong(33, perfmonNetworkDataDBEntity.getRamFree().longValue());
                }
                if (perfmonNetworkDataDBEntity.getDiskFree() == null) {
                    supportSQLiteStatement.bindNull(34);
                } else {
                    supportSQLiteStatement.bindLong(34, perfmonNetworkDataDBEntity.getDiskFree().longValue());
                }
                // Both branches return because cpu_used at 35 is the last column for network
                // samples.
                if (perfmonNetworkDataDBEntity.getCpuUsed() == null) {
                    supportSQLiteStatement.bindNull(35);
                    return;
                } else {
                    supportSQLiteStatement.bindLong(35, perfmonNetworkDataDBEntity.getCpuUsed().longValue());
                    return;
                }
            // Timing events hold only the ids, sending flag, event_action and a properties map.
            // Their points are inserted through the default branch, with timing_event_id carrying
            // this row's id.
            case 9:
                TimingEventDBEntity timingEventDBEntity = (TimingEventDBEntity) obj;
                supportSQLiteStatement.bindLong(1, timingEventDBEntity.getOwnId());
                supportSQLiteStatement.bindLong(2, timingEventDBEntity.getMetaId());
                supportSQLiteStatement.bindLong(3, timingEventDBEntity.getProfileId());
                supportSQLiteStatement.bindLong(4, timingEventDBEntity.isSending() ? 1 : 0);
                supportSQLiteStatement.bindString(5, timingEventDBEntity.getEventAction());
                // The map comes from getProperties() rather than getPropertiesMap(), but it
                // follows the same "{}" rule for null or empty.
                supportSQLiteStatement.bindString(6, (timingEventDBEntity.getProperties() == null || timingEventDBEntity.getProperties().isEmpty()) ? "{}" : Json.Default.encodeToString(STRING_MAP, timingEventDBEntity.getProperties()));
                return;
            // Any index other than 0 to 9 reaches this branch, so an unexpected index either
            // inserts a timing point or fails the cast.
            default:
                TimingPointDBEntity timingPointEntity = (TimingPointDBEntity) obj;
                supportSQLiteStatement.bindLong(1, timingPointEntity.getOwnId());
                supportSQLiteStatement.bindLong(2, timingPointEntity.getTimingEventId());
                supportSQLiteStatement.bindString(3, timingPointEntity.getPointName());
                supportSQLiteStatement.bindString(4, timingPointEntity.getTimeStamp());
                // index at 5 is written as the entity supplies it, so the position of a point
                // within its event is whatever the caller set.
                supportSQLiteStatement.bindLong(5, timingPointEntity.getIndex());
                supportSQLiteStatement.bindLong(6, timingPointEntity.getVpn() ? 1 : 0);
                supportSQLiteStatement.bindLong(7, timingPointEntity.getInternet() ? 1 : 0);
                if (timingPointEntity.getConnectionType() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, timingPointEntity.getConnectionType());
                }
                if (timingPointEntity.getCellularProvider() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, timingPointEntity.getCellularProvider());
                }
                // foreground at 10 sits between the nullable network strings, so this column order
                // differs from the crash and event tables and must be followed exactly.
                supportSQLiteStatement.bindLong(10, timingPointEntity.getForeground() ? 1 : 0);
                if (timingPointEntity.getInternalIP() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, timingPointEntity.getInternalIP());
                }
                if (timingPointEntity.getGeoLatitude() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, timingPointEntity.getGeoLatitude());
                }
                if (timingPointEntity.getGeoLongitude() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, timingPointEntity.getGeoLongitude());
                }
                if (timingPointEntity.getBatteryLevel() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, timingPointEntity.getBatteryLevel());
                }
                // free_ram and free_hdd are boxed Longs stored as integers, while fps at 17 is
                // text. Each uses the matching bind call and NULL when absent.
                if (timingPointEntity.getFreeRam() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindLong(15, timingPointEntity.getFreeRam().longValue());
                }
                if (timingPointEntity.getFreeHdd() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindLong(16, timingPointEntity.getFreeHdd().longValue());
                }
                // fps is a nullable String, unlike the numeric RAM and disk readings just above
                // it.
                if (timingPointEntity.getFps() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, timingPointEntity.getFps());
                }
                // The last placeholder, 18, carries the properties map under the usual "{}" rule,
                // which completes the column list of the default INSERT.
                supportSQLiteStatement.bindString(18, (timingPointEntity.getProperties() == null || timingPointEntity.getProperties().isEmpty()) ? "{}" : Json.Default.encodeToString(STRING_MAP, timingPointEntity.getProperties()));
                return;
        }
    }

    /**
     * Returns only the statement text. Every ? here corresponds to one bind position in the case
     * with the same index.
     */
    @Override
    public final String createQuery() {
        switch (this.queryIndex) {
            case 0:
                // nullif(?, 0) turns an ownId of 0 into NULL for _id, so a new entity is inserted
                // with NULL in that column. OR ABORT makes a constraint failure abort this
                // statement instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `sba_crashes` (`_id`,`meta_id`,`profile_id`,`is_sending`,`event_type`,`geo_latitude`,`geo_longitude`,`cellular_provider`,`battery_level`,`connection_type`,`internal_ip`,`wifi_name`,`ram_free`,`disk_free`,`time_stamp`,`properties_map`,`threads_info`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `sba_crashes_throwables` (`_id`,`crash_id`,`crash_action`,`message`,`nested_order`) VALUES (nullif(?, 0),?,?,?,?)";
            case 2:
                // The throwable and thread-snapshot stack frame tables share the same seven
                // columns apart from the parent link.
                return "INSERT OR ABORT INTO `sba_crashes_throwables_stacktrace` (`_id`,`clickstream_throwable_id`,`declaring_class`,`method_name`,`file_name`,`line_number`,`order_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 3:
                return "INSERT OR ABORT INTO `sba_crashes_thread_snapshots` (`_id`,`crash_id`,`name`,`priority`,`group`,`state`,`id`,`isMainThread`,`isAffected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR ABORT INTO `sba_crashes_thread_snapshot_stacktrace` (`_id`,`thread_snapshot_id`,`declaring_class`,`method_name`,`file_name`,`line_number`,`order_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 5:
                return "INSERT OR ABORT INTO `sba_data` (`_id`,`meta_id`,`profile_id`,`is_sending`,`event_category`,`event_action`,`event_type`,`value`,`time_stamp`,`geo_latitude`,`geo_longitude`,`cellular_provider`,`battery_level`,`connection_type`,`internal_ip`,`wifi_name`,`properties_map`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR ABORT INTO `sba_meta` (`_id`,`apiKey`,`sdkVersion`,`deviceVendor`,`deviceModel`,`deviceMemorySize`,`operationSystemVersion`,`systemLanguage`,`screenSize`,`applicationName`,`deviceAbi`,`customIdentifiers`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR ABORT INTO `sba_profile` (`_id`,`deviceId`,`sessionId`,`hashUserLoginId`,`appBuild`,`appDistributor`,`clientBlock`,`appVersion`,`applicationLanguage`,`appVersionNumber`,`customIdentifiers`,`utm`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                // These 35 columns are in the same order that bind case 8 fills positions 1 to 35,
                // so adding a column means changing both places and the placeholder count.
                return "INSERT OR ABORT INTO `sba_perfmon_network` (`_id`,`meta_id`,`profile_id`,`is_sending`,`geo_latitude`,`geo_longitude`,`cellular_provider`,`battery_level`,`connection_type`,`internal_ip`,`wifi_name`,`client`,`path`,`host`,`request_type`,`response_code`,`start`,`end`,`vpn`,`internet`,`foreground`,`exception`,`message`,`comment`,`request_size`,`request_time`,`response_size`,`response_time`,`duration`,`connection_time`,`response_headers`,`queries`,`ram_free`,`disk_free`,`cpu_used`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                // Six columns; the properties_map at 6 is filled from getProperties() in bind case
                // 9.
                return "INSERT OR ABORT INTO `sba_perfmon_timing_events` (`_id`,`meta_id`,`profile_id`,`is_sending`,`event_action`,`properties_map`) VALUES (nullif(?, 0),?,?,?,?,?)";
            // Target for every index above 9 or below 0, matching the default branch of bind with
            // its 18 placeholders.
            default:
                return "INSERT OR ABORT INTO `sba_perfmon_timing_points` (`_id`,`timing_event_id`,`name`,`time_stamp`,`index`,`vpn`,`internet`,`connection_type`,`cellular_provider`,`foreground`,`internal_ip`,`geo_latitude`,`geo_longitude`,`battery_level`,`free_ram`,`free_hdd`,`fps`,`properties_map`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
