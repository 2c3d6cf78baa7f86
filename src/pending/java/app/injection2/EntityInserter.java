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
import app.db.ThrowableDBEntity;
import app.db.TimingEventDBEntity;
import app.db.TimingPointEntity;

import serialization.h_2;

import on.c1_2;
import on.d_2;
import on.e0_2;

import app.database.b_2;

import platform.mobile.clickstream.models.AnalyticsProperty;
import platform.mobile.clickstream.models.crash.thread.ThreadsInfo;

/** Insertion adapter whose entity type and SQL are chosen by {@code queryIndex}. */
public final class EntityInserter extends EntityInsertionAdapter {
    /**
     * Picks both the bind case and the SQL. The two switches share one numbering, and bind casts
     * its object to that case's entity class, so any other type throws ClassCastException.
     */
    public final int queryIndex;

    public EntityInserter(RoomDatabase roomDatabase, int size) {
        super(roomDatabase);
        this.queryIndex = size;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.queryIndex) {
            case 0:
                // The cast fails unless this adapter was built with index 0 and given a crash
                // entity.
                CrashDataDBEntity crashDataDBEntity = (CrashDataDBEntity) obj;
                supportSQLiteStatement.bindLong(1, crashDataDBEntity.ownId);
                supportSQLiteStatement.bindLong(2, crashDataDBEntity.metaId);
                supportSQLiteStatement.bindLong(3, crashDataDBEntity.profileId);
                // Booleans are stored as 1 or 0. is_sending is also reset to 0 in bulk by
                // CrashDeleteQueries.
                supportSQLiteStatement.bindLong(4, crashDataDBEntity.isSending ? 1 : 0);
                supportSQLiteStatement.bindString(5, crashDataDBEntity.eventType);
                if (crashDataDBEntity.geoLatitude == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, crashDataDBEntity.geoLatitude);
                }
                if (crashDataDBEntity.geoLongitude == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, crashDataDBEntity.geoLongitude);
                }
                if (crashDataDBEntity.cellularProvider == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, crashDataDBEntity.cellularProvider);
                }
                if (crashDataDBEntity.batteryLevel == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, crashDataDBEntity.batteryLevel);
                }
                if (crashDataDBEntity.connectionType == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, crashDataDBEntity.connectionType);
                }
                if (crashDataDBEntity.internalIP == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, crashDataDBEntity.internalIP);
                }
                if (crashDataDBEntity.wifiName == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, crashDataDBEntity.wifiName);
                }
                if (crashDataDBEntity.ramFree == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, crashDataDBEntity.ramFree);
                }
                if (crashDataDBEntity.diskFree == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, crashDataDBEntity.diskFree);
                }
                supportSQLiteStatement.bindString(15, crashDataDBEntity.timeStamp);
                // Stays "{}" for threads_info when threadsInfo is null.
                String str3 = "{}";
                // A null map and an empty map are both stored as the literal "{}" without calling
                // b_2.d.b, so the two read back the same.
                supportSQLiteStatement.bindString(16, (crashDataDBEntity.propertiesMap == null || crashDataDBEntity.propertiesMap.isEmpty()) ? "{}" : b_2.d.b(new e0_2(c1_2.a, c1_2.a), crashDataDBEntity.propertiesMap));
                ThreadsInfo threadsInfo = crashDataDBEntity.threadsInfo;
                if (threadsInfo != null) {
                    // threadsInfo goes through ThreadsInfo's own serializer, not the map form used
                    // for properties_map.
                    str3 = b_2.d.b((h_2) ThreadsInfo.CREATOR.serializer(), threadsInfo);
                }
                supportSQLiteStatement.bindString(17, str3);
                return;
            case 1:
                ThrowableDBEntity throwableDBEntity = (ThrowableDBEntity) obj;
                supportSQLiteStatement.bindLong(1, throwableDBEntity.ownId);
                // The crash delete statements filter on crash_id, so this must be the stored _id
                // of the parent crash row.
                supportSQLiteStatement.bindLong(2, throwableDBEntity.crashId);
                supportSQLiteStatement.bindString(3, throwableDBEntity.crashAction);
                if (throwableDBEntity.message == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, throwableDBEntity.message);
                }
                supportSQLiteStatement.bindLong(5, throwableDBEntity.nestedOrder);
                return;
            case 2:
                StackTraceElementToThrowableDBEntity stackTraceElementToThrowableDBEntity = (StackTraceElementToThrowableDBEntity) obj;
                supportSQLiteStatement.bindLong(1, stackTraceElementToThrowableDBEntity.ownId);
                // Must be the _id the parent throwable row actually received. CrashDeleteQueries
                // reaches these rows only through this value, so a wrong one leaves them behind
                // when the crash is deleted.
                supportSQLiteStatement.bindLong(2, stackTraceElementToThrowableDBEntity.clickstreamThrowableId);
                supportSQLiteStatement.bindString(3, stackTraceElementToThrowableDBEntity.declaringClass);
                supportSQLiteStatement.bindString(4, stackTraceElementToThrowableDBEntity.methodName);
                if (stackTraceElementToThrowableDBEntity.fileName == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, stackTraceElementToThrowableDBEntity.fileName);
                }
                supportSQLiteStatement.bindLong(6, stackTraceElementToThrowableDBEntity.lineNumber);
                supportSQLiteStatement.bindLong(7, stackTraceElementToThrowableDBEntity.order);
                return;
            case 3:
                ThreadSnapshotDBEntity threadSnapshotDBEntity = (ThreadSnapshotDBEntity) obj;
                supportSQLiteStatement.bindLong(1, threadSnapshotDBEntity.ownId);
                supportSQLiteStatement.bindLong(2, threadSnapshotDBEntity.crashId);
                supportSQLiteStatement.bindString(3, threadSnapshotDBEntity.name);
                supportSQLiteStatement.bindLong(4, threadSnapshotDBEntity.priority);
                supportSQLiteStatement.bindString(5, threadSnapshotDBEntity.group);
                supportSQLiteStatement.bindLong(6, threadSnapshotDBEntity.state);
                // id is bound as text, while priority and state are integers. This id is separate
                // from the row's own _id in position 1.
                supportSQLiteStatement.bindString(7, threadSnapshotDBEntity.id);
                supportSQLiteStatement.bindLong(8, threadSnapshotDBEntity.isMainThread ? 1 : 0);
                supportSQLiteStatement.bindLong(9, threadSnapshotDBEntity.isAffected ? 1 : 0);
                return;
            case 4:
                StackTraceElementToThreadSnapshotDBEntity stackTraceElementToThreadSnapshotDBEntity = (StackTraceElementToThreadSnapshotDBEntity) obj;
                supportSQLiteStatement.bindLong(1, stackTraceElementToThreadSnapshotDBEntity.ownId);
                // Must match the parent snapshot row's _id, or the crash delete path cannot find
                // this row.
                supportSQLiteStatement.bindLong(2, stackTraceElementToThreadSnapshotDBEntity.threadSnapshotId);
                supportSQLiteStatement.bindString(3, stackTraceElementToThreadSnapshotDBEntity.declaringClass);
                supportSQLiteStatement.bindString(4, stackTraceElementToThreadSnapshotDBEntity.methodName);
                if (stackTraceElementToThreadSnapshotDBEntity.fileName == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, stackTraceElementToThreadSnapshotDBEntity.fileName);
                }
                supportSQLiteStatement.bindLong(6, stackTraceElementToThreadSnapshotDBEntity.lineNumber);
                supportSQLiteStatement.bindLong(7, stackTraceElementToThreadSnapshotDBEntity.order);
                return;
            case 5:
                EventDataDBEntity eventDataDBEntity = (EventDataDBEntity) obj;
                // meta_id and profile_id keep the referenced sba_meta and sba_profile rows from
                // being removed by the delete statements that drop unreferenced rows.
                supportSQLiteStatement.bindLong(1, eventDataDBEntity.ownId);
                supportSQLiteStatement.bindLong(2, eventDataDBEntity.metaId);
                supportSQLiteStatement.bindLong(3, eventDataDBEntity.profileId);
                supportSQLiteStatement.bindLong(4, eventDataDBEntity.isSending ? 1 : 0);
                if (eventDataDBEntity.eventCategory == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, eventDataDBEntity.eventCategory);
                }
                supportSQLiteStatement.bindString(6, eventDataDBEntity.eventAction);
                if (eventDataDBEntity.eventType == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, eventDataDBEntity.eventType);
                }
                if (eventDataDBEntity.value == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, eventDataDBEntity.value);
                }
                // The age-based delete in CrashDeleteQueries compares time_stamp with date(), so
                // it needs a form date() can parse, or the row is never removed by age.
                supportSQLiteStatement.bindString(9, eventDataDBEntity.timeStamp);
                if (eventDataDBEntity.geoLatitude == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, eventDataDBEntity.geoLatitude);
                }
                if (eventDataDBEntity.geoLongitude == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, eventDataDBEntity.geoLongitude);
                }
                if (eventDataDBEntity.cellularProvider == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, eventDataDBEntity.cellularProvider);
                }
                if (eventDataDBEntity.batteryLevel == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, eventDataDBEntity.batteryLevel);
                }
                if (eventDataDBEntity.connectionType == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, eventDataDBEntity.connectionType);
                }
                if (eventDataDBEntity.internalIP == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, eventDataDBEntity.internalIP);
                }
                if (eventDataDBEntity.wifiName == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, eventDataDBEntity.wifiName);
                }
                // Used for properties_map when properties is null or empty.
                String str2 = "{}";
                supportSQLiteStatement.bindString(17, (eventDataDBEntity.properties == null || eventDataDBEntity.properties.isEmpty()) ? str2 : b_2.d.b(new e0_2(c1_2.a, c1_2.a), eventDataDBEntity.properties));
                return;
            case 6:
                MetaDBEntity metaDBEntity = (MetaDBEntity) obj;
                supportSQLiteStatement.bindLong(1, metaDBEntity.ownId);
                // Every meta column is bound with bindString and no null check, so each field is
                // expected to be non-null.
                supportSQLiteStatement.bindString(2, metaDBEntity.apiKey);
                supportSQLiteStatement.bindString(3, metaDBEntity.sdkVersion);
                supportSQLiteStatement.bindString(4, metaDBEntity.deviceVendor);
                supportSQLiteStatement.bindString(5, metaDBEntity.deviceModel);
                supportSQLiteStatement.bindString(6, metaDBEntity.deviceMemorySize);
                supportSQLiteStatement.bindString(7, metaDBEntity.operationSystemVersion);
                supportSQLiteStatement.bindString(8, metaDBEntity.systemLanguage);
                supportSQLiteStatement.bindString(9, metaDBEntity.screenSize);
                supportSQLiteStatement.bindString(10, metaDBEntity.applicationName);
                supportSQLiteStatement.bindString(11, metaDBEntity.deviceAbi);
                supportSQLiteStatement.bindString(12, (metaDBEntity.customIdentifiers == null || metaDBEntity.customIdentifiers.isEmpty()) ? "{}" : b_2.d.b(new e0_2(c1_2.a, c1_2.a), metaDBEntity.customIdentifiers));
                return;
            case 7:
                ProfileDBEntity profileDBEntity = (ProfileDBEntity) obj;
                supportSQLiteStatement.bindLong(1, profileDBEntity.ownId);
                supportSQLiteStatement.bindString(2, profileDBEntity.deviceId);
                supportSQLiteStatement.bindString(3, profileDBEntity.sessionId);
                supportSQLiteStatement.bindString(4, profileDBEntity.hashUserLoginId);
                supportSQLiteStatement.bindString(5, profileDBEntity.appBuild);
                supportSQLiteStatement.bindString(6, profileDBEntity.appDistributor);
                supportSQLiteStatement.bindString(7, profileDBEntity.clientBlock);
                supportSQLiteStatement.bindString(8, profileDBEntity.appVersion);
                supportSQLiteStatement.bindString(9, profileDBEntity.applicationLanguage);
                supportSQLiteStatement.bindString(10, profileDBEntity.appVersionNumber);
                supportSQLiteStatement.bindString(11, (profileDBEntity.customIdentifiers == null || profileDBEntity.customIdentifiers.isEmpty()) ? "{}" : b_2.d.b(new e0_2(c1_2.a, c1_2.a), profileDBEntity.customIdentifiers));
                // utm follows the same rule as customIdentifiers: null or empty becomes "{}".
                Map utm = profileDBEntity.utm;
                String str = "{}";
                if (utm != null && !utm.isEmpty()) {
                    str = b_2.d.b(new e0_2(c1_2.a, c1_2.a), utm);
                }
                supportSQLiteStatement.bindString(12, str);
                return;
            case 8:
                PerfmonNetworkDataDBEntity perfmonNetworkDataDBEntity = (PerfmonNetworkDataDBEntity) obj;
                supportSQLiteStatement.bindLong(1, perfmonNetworkDataDBEntity.ownId);
                supportSQLiteStatement.bindLong(2, perfmonNetworkDataDBEntity.metaId);
                supportSQLiteStatement.bindLong(3, perfmonNetworkDataDBEntity.profileId);
                supportSQLiteStatement.bindLong(4, perfmonNetworkDataDBEntity.isSending ? 1 : 0);
                if (perfmonNetworkDataDBEntity.geoLatitude == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, perfmonNetworkDataDBEntity.geoLatitude);
                }
                if (perfmonNetworkDataDBEntity.geoLongitude == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, perfmonNetworkDataDBEntity.geoLongitude);
                }
                if (perfmonNetworkDataDBEntity.cellularProvider == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, perfmonNetworkDataDBEntity.cellularProvider);
                }
                if (perfmonNetworkDataDBEntity.batteryLevel == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, perfmonNetworkDataDBEntity.batteryLevel);
                }
                if (perfmonNetworkDataDBEntity.connectionType == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, perfmonNetworkDataDBEntity.connectionType);
                }
                if (perfmonNetworkDataDBEntity.internalIP == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, perfmonNetworkDataDBEntity.internalIP);
                }
                if (perfmonNetworkDataDBEntity.wifiName == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, perfmonNetworkDataDBEntity.wifiName);
                }
                // From client through comment, every string is bound without a null check, so each
                // is expected to be non-null even for a request with no exception.
                supportSQLiteStatement.bindString(12, perfmonNetworkDataDBEntity.client);
                supportSQLiteStatement.bindString(13, perfmonNetworkDataDBEntity.path);
                supportSQLiteStatement.bindString(14, perfmonNetworkDataDBEntity.host);
                supportSQLiteStatement.bindString(15, perfmonNetworkDataDBEntity.requestType);
                supportSQLiteStatement.bindString(16, perfmonNetworkDataDBEntity.responseCode);
                supportSQLiteStatement.bindString(17, perfmonNetworkDataDBEntity.start);
                supportSQLiteStatement.bindString(18, perfmonNetworkDataDBEntity.end);
                supportSQLiteStatement.bindLong(19, perfmonNetworkDataDBEntity.vpn ? 1 : 0);
                supportSQLiteStatement.bindLong(20, perfmonNetworkDataDBEntity.internet ? 1 : 0);
                supportSQLiteStatement.bindLong(21, perfmonNetworkDataDBEntity.foreground ? 1 : 0);
                supportSQLiteStatement.bindString(22, perfmonNetworkDataDBEntity.exception);
                supportSQLiteStatement.bindString(23, perfmonNetworkDataDBEntity.message);
                supportSQLiteStatement.bindString(24, perfmonNetworkDataDBEntity.comment);
                // Each boxed Long is checked before longValue(), because unboxing null would throw
                // NullPointerException.
                if (perfmonNetworkDataDBEntity.requestSize == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindLong(25, perfmonNetworkDataDBEntity.requestSize.longValue());
                }
                if (perfmonNetworkDataDBEntity.requestTime == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindLong(26, perfmonNetworkDataDBEntity.requestTime.longValue());
                }
                if (perfmonNetworkDataDBEntity.responseSize == null) {
                    supportSQLiteStatement.bindNull(27);
                } else {
                    supportSQLiteStatement.bindLong(27, perfmonNetworkDataDBEntity.responseSize.longValue());
                }
                if (perfmonNetworkDataDBEntity.responseTime == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindLong(28, perfmonNetworkDataDBEntity.responseTime.longValue());
                }
                if (perfmonNetworkDataDBEntity.duration == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindLong(29, perfmonNetworkDataDBEntity.duration.longValue());
                }
                if (perfmonNetworkDataDBEntity.connectionTime == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindLong(30, perfmonNetworkDataDBEntity.connectionTime.longValue());
                }
                List responseHeaders = perfmonNetworkDataDBEntity.responseHeaders;
                // A null or empty list is stored as the literal "[]", mirroring the "{}" used for
                // maps. Headers and queries use the same element serializer.
                supportSQLiteStatement.bindString(31, (responseHeaders == null || responseHeaders.isEmpty()) ? "[]" : b_2.d.b(new d_2(AnalyticsProperty.CREATOR.serializer()), responseHeaders));
                List queries = perfmonNetworkDataDBEntity.queries;
                supportSQLiteStatement.bindString(32, (queries == null || queries.isEmpty()) ? "[]" : b_2.d.b(new d_2(AnalyticsProperty.CREATOR.serializer()), queries));
                if (perfmonNetworkDataDBEntity.ramFree == null) {
                    supportSQLiteStatement.bindNull(33);
                } else {
                    supportSQLiteStatement.bindLong(33, perfmonNetworkDataDBEntity.ramFree.longValue());
                }
                if (perfmonNetworkDataDBEntity.diskFree == null) {
                    supportSQLiteStatement.bindNull(34);
                } else {
                    supportSQLiteStatement.bindLong(34, perfmonNetworkDataDBEntity.diskFree.longValue());
                }
                // Last column of the row. Both branches return, so nothing runs after the switch.
                if (perfmonNetworkDataDBEntity.cpuUsed == null) {
                    supportSQLiteStatement.bindNull(35);
                    return;
                } else {
                    supportSQLiteStatement.bindLong(35, perfmonNetworkDataDBEntity.cpuUsed.longValue());
                    return;
                }
            case 9:
                TimingEventDBEntity timingEventDBEntity = (TimingEventDBEntity) obj;
                // Same first four positions as the crash, event and network rows: own id, meta id,
                // profile id and the is_sending flag.
                supportSQLiteStatement.bindLong(1, timingEventDBEntity.ownId);
                supportSQLiteStatement.bindLong(2, timingEventDBEntity.metaId);
                supportSQLiteStatement.bindLong(3, timingEventDBEntity.profileId);
                supportSQLiteStatement.bindLong(4, timingEventDBEntity.isSending ? 1 : 0);
                supportSQLiteStatement.bindString(5, timingEventDBEntity.eventAction);
                supportSQLiteStatement.bindString(6, (timingEventDBEntity.properties == null || timingEventDBEntity.properties.isEmpty()) ? "{}" : b_2.d.b(new e0_2(c1_2.a, c1_2.a), timingEventDBEntity.properties));
                return;
            // Any index other than 0 to 9 binds a TimingPointEntity, matching the default branch
            // of createQuery.
            default:
                TimingPointEntity timingPointEntity = (TimingPointEntity) obj;
                supportSQLiteStatement.bindLong(1, timingPointEntity.ownId);
                // timing_event_id ties the point to its row in sba_perfmon_timing_events.
                supportSQLiteStatement.bindLong(2, timingPointEntity.timingEventId);
                supportSQLiteStatement.bindString(3, timingPointEntity.pointName);
                supportSQLiteStatement.bindString(4, timingPointEntity.timeStamp);
                supportSQLiteStatement.bindLong(5, timingPointEntity.index);
                supportSQLiteStatement.bindLong(6, timingPointEntity.vpn ? 1 : 0);
                supportSQLiteStatement.bindLong(7, timingPointEntity.internet ? 1 : 0);
                if (timingPointEntity.connectionType == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, timingPointEntity.connectionType);
                }
                if (timingPointEntity.cellularProvider == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, timingPointEntity.cellularProvider);
                }
                supportSQLiteStatement.bindLong(10, timingPointEntity.foreground ? 1 : 0);
                if (timingPointEntity.internalIP == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, timingPointEntity.internalIP);
                }
                if (timingPointEntity.geoLatitude == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, timingPointEntity.geoLatitude);
                }
                if (timingPointEntity.geoLongitude == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, timingPointEntity.geoLongitude);
                }
                if (timingPointEntity.batteryLevel == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, timingPointEntity.batteryLevel);
                }
                if (timingPointEntity.freeRam == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    // Free memory and disk are integers here, but text in crash rows, so bind
                    // calls cannot be copied between cases unchanged.
                    supportSQLiteStatement.bindLong(15, timingPointEntity.freeRam.longValue());
                }
                if (timingPointEntity.freeHdd == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindLong(16, timingPointEntity.freeHdd.longValue());
                }
                if (timingPointEntity.fps == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, timingPointEntity.fps);
                }
                supportSQLiteStatement.bindString(18, (timingPointEntity.properties == null || timingPointEntity.properties.isEmpty()) ? "{}" : b_2.d.b(new e0_2(c1_2.a, c1_2.a), timingPointEntity.properties));
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.queryIndex) {
            case 0:
                // A column's place in this list is its bind position in bind(), so adding,
                // removing or reordering a column means changing both together. nullif(?, 0) turns
                // an ownId of 0 into NULL, which lets SQLite choose the key when _id is an integer
                // primary key. INSERT OR ABORT makes a constraint conflict fail this statement
                // with an exception.
                return "INSERT OR ABORT INTO `sba_crashes` (`_id`,`meta_id`,`profile_id`,`is_sending`,`event_type`,`geo_latitude`,`geo_longitude`,`cellular_provider`,`battery_level`,`connection_type`,`internal_ip`,`wifi_name`,`ram_free`,`disk_free`,`time_stamp`,`properties_map`,`threads_info`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `sba_crashes_throwables` (`_id`,`crash_id`,`crash_action`,`message`,`nested_order`) VALUES (nullif(?, 0),?,?,?,?)";
            case 2:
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
                // 35 columns, matching the 35 positions bound in case 8.
                return "INSERT OR ABORT INTO `sba_perfmon_network` (`_id`,`meta_id`,`profile_id`,`is_sending`,`geo_latitude`,`geo_longitude`,`cellular_provider`,`battery_level`,`connection_type`,`internal_ip`,`wifi_name`,`client`,`path`,`host`,`request_type`,`response_code`,`start`,`end`,`vpn`,`internet`,`foreground`,`exception`,`message`,`comment`,`request_size`,`request_time`,`response_size`,`response_time`,`duration`,`connection_time`,`response_headers`,`queries`,`ram_free`,`disk_free`,`cpu_used`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR ABORT INTO `sba_perfmon_timing_events` (`_id`,`meta_id`,`profile_id`,`is_sending`,`event_action`,`properties_map`) VALUES (nullif(?, 0),?,?,?,?,?)";
            default:
                // index is backquoted because it is an SQL keyword. The same holds for group in
                // the thread snapshot insert.
                return "INSERT OR ABORT INTO `sba_perfmon_timing_points` (`_id`,`timing_event_id`,`name`,`time_stamp`,`index`,`vpn`,`internet`,`connection_type`,`cellular_provider`,`foreground`,`internal_ip`,`geo_latitude`,`geo_longitude`,`battery_level`,`free_ram`,`free_hdd`,`fps`,`properties_map`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
