/*
 * Runs one database write on the gateway's worker thread, picked by type and using the stored long
 * value. Type 0 calls CrashCleanupDao.deleteCrash inside a transaction. Type 1 runs the DAO's
 * deleteProfileStatement, and any other type runs deleteMetaStatement. The gateway queues types 0,
 * 1 and 2 from setLastSync, setTimeout and setSessionId.
 */
package app.clickstream.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.injection2.CrashCleanupDao;

public final class DbDeleteTask implements Runnable {
    /**
     * Passed to deleteCrash or bound as the statement parameter; callers supply a timestamp, a
     * timeout or a session id.
     */
    public final long value;
    public final ClickstreamDbGateway gateway;
    public final int type;

    public DbDeleteTask(ClickstreamDbGateway clickstreamDbGateway, long value, int type) {
        this.type = type;
        this.gateway = clickstreamDbGateway;
        this.value = value;
    }

    @Override
    public final void run() {
        // type selects the database operation that runs for the stored value
        switch (this.type) {
            case 0: {
                ClickstreamDbGateway clickstreamDbGateway = this.gateway;
                long id = this.value;
                // The cast throws ClassCastException if tertiary holds any other type.
                CrashCleanupDao crashCleanupDao = (CrashCleanupDao) clickstreamDbGateway.storage.tertiary;
                RoomDatabase roomDatabase = crashCleanupDao.database;
                // endTransaction in the finally block rolls the work back unless
                // setTransactionSuccessful was reached.
                roomDatabase.beginTransaction();
                try {
                    CrashCleanupDao.deleteCrash(crashCleanupDao, id);
                    roomDatabase.setTransactionSuccessful();
                    // Leaving run here keeps the case from falling through into case 1, and the
                    // finally block still ends the transaction.
                    return;
                }
                finally {
                    roomDatabase.endTransaction();
                }
            }
            case 1: {
                ClickstreamDbGateway clickstreamDbGateway = this.gateway;
                long id = this.value;
                CrashCleanupDao crashCleanupDao = (CrashCleanupDao) clickstreamDbGateway.storage.tertiary;
                RoomDatabase roomDatabase = crashCleanupDao.database;
                // Room fails here if a suspending transaction is open on this thread.
                roomDatabase.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement = crashCleanupDao.deleteProfileStatement;
                // The DAO hands out its shared statement, and the outer finally releases it even
                // when execution throws, so the statement can be used again.
                SupportSQLiteStatement supportSQLiteStatement = sharedSQLiteStatement.acquire();
                // Binds value to the first placeholder, since parameter indexes start at 1.
                supportSQLiteStatement.bindLong(1, id);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        supportSQLiteStatement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return;
                    }
                    finally {
                        roomDatabase.endTransaction();
                    }
                }
                finally {
                    sharedSQLiteStatement.release(supportSQLiteStatement);
                }
            }
            // Any type other than 0 and 1 lands here, including 2 from setSessionId.
            default: {
                ClickstreamDbGateway clickstreamDbGateway = this.gateway;
                long id = this.value;
                CrashCleanupDao crashCleanupDao = (CrashCleanupDao) clickstreamDbGateway.storage.tertiary;
                RoomDatabase roomDatabase = crashCleanupDao.database;
                roomDatabase.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement = crashCleanupDao.deleteMetaStatement;
                SupportSQLiteStatement supportSQLiteStatement = sharedSQLiteStatement.acquire();
                supportSQLiteStatement.bindLong(1, id);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        supportSQLiteStatement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return;
                    }
                    finally {
                        roomDatabase.endTransaction();
                    }
                }
                finally {
                    sharedSQLiteStatement.release(supportSQLiteStatement);
                }
            }
        }
    }
}
