/*
 * Runs crash-table cleanup against the Room clickstream analytics database, using statement
 * holders built once in the constructor. deleteCrash removes one crash by id, and trimCrashes
 * keeps the 30 crashes with the highest _id. Both delete stack-trace rows before throwables and
 * thread snapshots, and those before the crash row, so each dependent row goes before the row it
 * is found through. Each statement runs in its own transaction after a check that no suspending
 * transaction is open, so a failure partway through leaves the earlier deletes committed. clear
 * runs a single statement with no bound arguments.
 */
package app.injection2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;

import platform.mobile.clickstream.db.processor.ClickstreamAnalyticsDB_Impl;

/**
 * Each of the five inserters and eight delete holders gets the same database and an int that is
 * distinct within its own class.
 */
public final class CrashCleanupDao {
    /**
     * Used directly for transactions, raw queries and compiling the statements built in
     * trimCrashes.
     */
    public final ClickstreamAnalyticsDB_Impl database;
    public final EntityInserter insertCrashStatement;
    public final EntityInserter insertThrowableStatement;
    public final EntityInserter insertThreadSnapshotStatement;
    public final EntityInserter insertSnapshotStacktraceStatement;
    public final EntityInserter insertStacktraceStatement;
    public final CrashDeleteQueries deleteCrashStatement;
    public final CrashDeleteQueries deleteSessionStatement;
    public final CrashDeleteQueries deleteMetaStatement;
    public final CrashDeleteQueries deleteProfileStatement;
    public final CrashDeleteQueries deleteThrowablesStatement;
    public final CrashDeleteQueries deleteThrowableStacktraceStatement;
    public final CrashDeleteQueries deleteSnapshotsStatement;
    public final CrashDeleteQueries deleteSnapshotStacktraceStatement;

    public CrashCleanupDao(ClickstreamAnalyticsDB_Impl clickstreamAnalyticsDB_Impl) {
        this.database = clickstreamAnalyticsDB_Impl;
        this.insertCrashStatement = new EntityInserter(clickstreamAnalyticsDB_Impl, 0);
        this.insertThrowableStatement = new EntityInserter(clickstreamAnalyticsDB_Impl, 1);
        this.insertThreadSnapshotStatement = new EntityInserter(clickstreamAnalyticsDB_Impl, 2);
        this.insertSnapshotStacktraceStatement = new EntityInserter(clickstreamAnalyticsDB_Impl, 3);
        this.insertStacktraceStatement = new EntityInserter(clickstreamAnalyticsDB_Impl, 4);
        this.deleteCrashStatement = new CrashDeleteQueries(clickstreamAnalyticsDB_Impl, 4);
        this.deleteSessionStatement = new CrashDeleteQueries(clickstreamAnalyticsDB_Impl, 5);
        this.deleteMetaStatement = new CrashDeleteQueries(clickstreamAnalyticsDB_Impl, 6);
        this.deleteProfileStatement = new CrashDeleteQueries(clickstreamAnalyticsDB_Impl, 7);
        this.deleteThrowablesStatement = new CrashDeleteQueries(clickstreamAnalyticsDB_Impl, 0);
        this.deleteThrowableStacktraceStatement = new CrashDeleteQueries(clickstreamAnalyticsDB_Impl, 1);
        this.deleteSnapshotsStatement = new CrashDeleteQueries(clickstreamAnalyticsDB_Impl, 2);
        this.deleteSnapshotStacktraceStatement = new CrashDeleteQueries(clickstreamAnalyticsDB_Impl, 3);
    }

    /** Marks every crash as not being sent (deleteSessionStatement): clearTables' second step on its own. */
    public static void clear(CrashCleanupDao crashCleanupDao) {
        RoomDatabase roomDatabase = crashCleanupDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        CrashDeleteQueries crashDeleteQueries = crashCleanupDao.deleteSessionStatement;
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it returns to its holder even when the update throws.
        SupportSQLiteStatement acquire = crashDeleteQueries.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                // No arguments are bound, so the statement runs as prepared.
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            crashDeleteQueries.release(acquire);
        }
    }

    /** Runs the per-crash delete statements for the given crash id, each in its own transaction. */
    public static void deleteCrash(CrashCleanupDao crashCleanupDao, long crashId) {
        RoomDatabase roomDatabase = crashCleanupDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        // The order is throwable stack traces, throwables, snapshot stack traces, snapshots, then
        // the crash itself, and each statement gets crashId as parameter 1.
        CrashDeleteQueries crashDeleteQueries = crashCleanupDao.deleteThrowableStacktraceStatement;
        SupportSQLiteStatement acquire = crashDeleteQueries.acquire();
        acquire.bindLong(1, crashId);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            crashDeleteQueries.release(acquire);
        }
        // Each following block repeats the acquire, bind, transaction and release pattern; an
        // exception in one stops the method and leaves the earlier deletes committed.
        roomDatabase.assertNotSuspendingTransaction();
        CrashDeleteQueries crashDeleteQueries2 = crashCleanupDao.deleteThrowablesStatement;
        SupportSQLiteStatement acquire2 = crashDeleteQueries2.acquire();
        acquire2.bindLong(1, crashId);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire2.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            crashDeleteQueries2.release(acquire2);
        }
        roomDatabase.assertNotSuspendingTransaction();
        CrashDeleteQueries crashDeleteQueries3 = crashCleanupDao.deleteSnapshotStacktraceStatement;
        SupportSQLiteStatement acquire3 = crashDeleteQueries3.acquire();
        acquire3.bindLong(1, crashId);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire3.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            crashDeleteQueries3.release(acquire3);
        }
        roomDatabase.assertNotSuspendingTransaction();
        CrashDeleteQueries crashDeleteQueries4 = crashCleanupDao.deleteSnapshotsStatement;
        SupportSQLiteStatement acquire4 = crashDeleteQueries4.acquire();
        acquire4.bindLong(1, crashId);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire4.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            crashDeleteQueries4.release(acquire4);
        }
        roomDatabase.assertNotSuspendingTransaction();
        // The crash row itself is deleted last, after every holder keyed by the same id has run.
        CrashDeleteQueries crashDeleteQueries5 = crashCleanupDao.deleteCrashStatement;
        SupportSQLiteStatement acquire5 = crashDeleteQueries5.acquire();
        acquire5.bindLong(1, crashId);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire5.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            crashDeleteQueries5.release(acquire5);
        }
    }

    /** Deletes the oldest crashes and their related rows so that at most 30 crashes remain. */
    public static void trimCrashes(CrashCleanupDao crashCleanupDao) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM sba_crashes", 0);
        RoomDatabase roomDatabase = crashCleanupDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        int crashCount;
        try {
            // An empty result counts as zero crashes, which skips all trimming.
            crashCount = query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
        // For example, 35 crashes give an excess of 5 and the five lowest _id values are selected,
        // while 30 or fewer crashes leave everything untouched.
        int excess = crashCount - 30;
        if (crashCount > 30) {
            // Ordering by ascending _id with LIMIT excess picks the lowest ids, and that id list
            // drives every delete below.
            RoomSQLiteQuery acquire2 = RoomSQLiteQuery.acquire("SELECT _id FROM sba_crashes WHERE _id IN (SELECT _id FROM sba_crashes ORDER BY _id ASC LIMIT ?)", 1);
            acquire2.bindLong(1, excess);
            roomDatabase.assertNotSuspendingTransaction();
            Cursor query2 = DBUtil.query(roomDatabase, acquire2, false, null);
            ArrayList arrayList;
            try {
                // getCount presizes the list, and the ids arrive in ascending order.
                arrayList = new ArrayList(query2.getCount());
                while (query2.moveToNext()) {
                    arrayList.add(Long.valueOf(query2.getLong(0)));
                }
            } finally {
                query2.close();
                acquire2.release();
            }
            roomDatabase.assertNotSuspendingTransaction();
            StringBuilder newStringBuilder = StringUtil.newStringBuilder();
            // This runs first because it finds stack-trace rows through sba_crashes_throwables by
            // crash_id, and the next statement deletes those rows.
            newStringBuilder.append("DELETE FROM sba_crashes_throwables_stacktrace WHERE clickstream_throwable_id IN (SELECT _id FROM sba_crashes_throwables WHERE crash_id IN (");
            int size = arrayList.size();
            // Room appends one placeholder per id, such as ?,?,?,?,? for five ids, so the bind
            // loop below must bind exactly size values.
            StringUtil.appendPlaceholders(newStringBuilder, size);
            newStringBuilder.append("))");
            SupportSQLiteStatement compileStatement = roomDatabase.compileStatement(newStringBuilder.toString());
            Iterator it = arrayList.iterator();
            // SQLite parameters are numbered from 1, so the first id binds to index 1.
            int argIndex = 1;
            while (it.hasNext()) {
                compileStatement.bindLong(argIndex, ((Long) it.next()).longValue());
                argIndex++;
            }
            // Each delete commits in its own transaction, so if a later one throws, the earlier
            // ones stay committed.
            roomDatabase.beginTransaction();
            try {
                compileStatement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
            roomDatabase.assertNotSuspendingTransaction();
            StringBuilder newStringBuilder2 = StringUtil.newStringBuilder();
            newStringBuilder2.append("DELETE FROM sba_crashes_throwables WHERE crash_id IN (");
            // size is reused so that every IN list has one placeholder per selected id.
            StringUtil.appendPlaceholders(newStringBuilder2, size);
            newStringBuilder2.append(")");
            SupportSQLiteStatement compileStatement2 = roomDatabase.compileStatement(newStringBuilder2.toString());
            Iterator it2 = arrayList.iterator();
            int argIndex2 = 1;
            while (it2.hasNext()) {
                compileStatement2.bindLong(argIndex2, ((Long) it2.next()).longValue());
                argIndex2++;
            }
            roomDatabase.beginTransaction();
            try {
                compileStatement2.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
            roomDatabase.assertNotSuspendingTransaction();
            StringBuilder newStringBuilder3 = StringUtil.newStringBuilder();
            // Snapshot stack traces are found through sba_crashes_thread_snapshots by crash_id, so
            // they go before those snapshot rows are deleted.
            newStringBuilder3.append("DELETE FROM sba_crashes_thread_snapshot_stacktrace WHERE thread_snapshot_id IN (SELECT _id FROM sba_crashes_thread_snapshots WHERE crash_id IN (");
            StringUtil.appendPlaceholders(newStringBuilder3, size);
            newStringBuilder3.append("))");
            SupportSQLiteStatement compileStatement3 = roomDatabase.compileStatement(newStringBuilder3.toString());
            Iterator it3 = arrayList.iterator();
            int argIndex3 = 1;
            while (it3.hasNext()) {
                compileStatement3.bindLong(argIndex3, ((Long) it3.next()).longValue());
                argIndex3++;
            }
            roomDatabase.beginTransaction();
            try {
                compileStatement3.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
            roomDatabase.assertNotSuspendingTransaction();
            StringBuilder newStringBuilder4 = StringUtil.newStringBuilder();
            newStringBuilder4.append("DELETE FROM sba_crashes_thread_snapshots WHERE crash_id IN (");
            StringUtil.appendPlaceholders(newStringBuilder4, size);
            newStringBuilder4.append(")");
            SupportSQLiteStatement compileStatement4 = roomDatabase.compileStatement(newStringBuilder4.toString());
            Iterator it4 = arrayList.iterator();
            int argIndex4 = 1;
            while (it4.hasNext()) {
                compileStatement4.bindLong(argIndex4, ((Long) it4.next()).longValue());
                argIndex4++;
            }
            roomDatabase.beginTransaction();
            try {
                compileStatement4.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
            roomDatabase.assertNotSuspendingTransaction();
            StringBuilder newStringBuilder5 = StringUtil.newStringBuilder();
            // The crash rows go last, after all rows that are found through their crash_id.
            newStringBuilder5.append("DELETE FROM sba_crashes WHERE _id IN (");
            StringUtil.appendPlaceholders(newStringBuilder5, size);
            newStringBuilder5.append(")");
            SupportSQLiteStatement compileStatement5 = roomDatabase.compileStatement(newStringBuilder5.toString());
            Iterator it5 = arrayList.iterator();
            int argIndex5 = 1;
            while (it5.hasNext()) {
                compileStatement5.bindLong(argIndex5, ((Long) it5.next()).longValue());
                argIndex5++;
            }
            roomDatabase.beginTransaction();
            try {
                compileStatement5.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        }
    }
}
