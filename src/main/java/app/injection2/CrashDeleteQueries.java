/*
 * Supplies one of fifteen fixed SQL statements to Room's shared-statement mechanism, chosen by the
 * index passed to the constructor. Room compiles the returned text and reuses it, and the caller
 * binds any ? placeholder before running it.
 */
package app.injection2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Shared statement whose SQL is chosen by {@code queryIndex}. */
public final class CrashDeleteQueries extends SharedSQLiteStatement {
    /**
     * Set once at construction. Values 0 to 13 select their own case, and any other value falls to
     * the default reset of sba_perfmon_timing_events.
     */
    public final int queryIndex;

    public CrashDeleteQueries(RoomDatabase roomDatabase, int size) {
        super(roomDatabase);
        this.queryIndex = size;
    }

    @Override
    public final String createQuery() {
        switch (this.queryIndex) {
            case 0:
                return "DELETE FROM sba_crashes_throwables WHERE crash_id=(?)";
            // Finds its rows through sba_crashes_throwables, so it must run before case 0 for the
            // same crash_id. If it runs after, the subquery matches nothing and the stacktrace
            // rows remain. Case 3 has the same ordering rule relative to case 2.
            case 1:
                return "DELETE FROM sba_crashes_throwables_stacktrace WHERE clickstream_throwable_id IN (SELECT _id FROM sba_crashes_throwables WHERE crash_id=(?))";
            case 2:
                return "DELETE FROM sba_crashes_thread_snapshots WHERE crash_id=(?)";
            case 3:
                return "DELETE FROM sba_crashes_thread_snapshot_stacktrace WHERE thread_snapshot_id IN (SELECT _id FROM sba_crashes_thread_snapshots WHERE crash_id=(?))";
            case 4:
                return "DELETE FROM sba_crashes WHERE _id = (?)";
            case 5:
                return "UPDATE sba_crashes SET is_sending = 0";
            case 6:
                return "UPDATE sba_crashes SET is_sending = 1 WHERE _id = (?)";
            case 7:
                return "UPDATE sba_crashes SET is_sending = 0 WHERE _id = (?)";
            case 8:
                return "UPDATE sba_data SET is_sending = 0";
            // date() on both sides compares calendar days only, so a row stamped late on the bound
            // day is still deleted.
            case 9:
                return "DELETE FROM sba_data WHERE date(time_stamp) <= date(?)";
            // Removes the ? lowest _id rows. Binding 3 against ids 5, 8, 9 and 12 deletes 5, 8 and
            // 9.
            case 10:
                return "DELETE FROM sba_data WHERE _id IN (SELECT _id FROM sba_data ORDER BY _id ASC LIMIT ?)";
            // Keeps only the meta and profile rows that are still referenced from at least one of
            // the four listed tables.
            case 11:
                return "DELETE FROM sba_meta WHERE sba_meta._id NOT IN (SELECT sba_data.meta_id FROM sba_data UNION SELECT sba_crashes.meta_id FROM sba_crashes UNION SELECT sba_perfmon_network.meta_id FROM sba_perfmon_network UNION SELECT sba_perfmon_timing_events.meta_id FROM sba_perfmon_timing_events )";
            case 12:
                return "DELETE FROM sba_profile WHERE sba_profile._id NOT IN (SELECT sba_data.profile_id FROM sba_data UNION SELECT sba_crashes.profile_id FROM sba_crashes UNION SELECT sba_perfmon_network.profile_id FROM sba_perfmon_network UNION SELECT sba_perfmon_timing_events.profile_id FROM sba_perfmon_timing_events )";
            case 13:
                return "UPDATE sba_perfmon_network SET is_sending = 0";
            default:
                return "UPDATE sba_perfmon_timing_events SET is_sending = 0";
        }
    }
}
