package app.clickstream.db;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import app.injection2.AppInjector;
import app.injection2.PerfmonDao;

/**
 * One of the gateway's statements over a list of row ids, picked by kind and run on the gateway's
 * worker. Kinds 3, 5 and 7 hand the rows of a batch whose upload failed back to the next batch
 * (is_sending = 0, the flag the batch queries skip): 3 the perfmon network rows, 5 the perfmon
 * timing events, 7 the clickstream events (SendResultTask's failure paths). The other kinds are the
 * same tables' other list statements, built only by gateway methods nothing in the tree calls, and
 * no caller shows which kind is which: they throw.
 */
public final class DeleteStatement implements Runnable {
    public final ClickstreamDbGateway gateway;
    public final List list;
    public final int kind;

    public DeleteStatement(ClickstreamDbGateway gateway, List list, int kind) {
        this.gateway = gateway;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                executeForIds((RoomDatabase) ((PerfmonDao) this.gateway.storage.quaternary).database, "UPDATE sba_perfmon_network SET is_sending = 0 WHERE _id IN (", this.list);
                return;
            case 5:
                executeForIds((RoomDatabase) ((PerfmonDao) this.gateway.storage.quaternary).database, "UPDATE sba_perfmon_timing_events SET is_sending = 0 WHERE _id IN (", this.list);
                return;
            case 7:
                executeForIds((RoomDatabase) ((AppInjector) this.gateway.storage.secondary).first, "UPDATE sba_data SET is_sending = 0 WHERE _id IN (", this.list);
                return;
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    /**
     * Runs head + one placeholder per id + ")" in one transaction; the ids bind in list order (so
     * 3 ids give "... IN (?,?,?)").
     */
    public static void executeForIds(RoomDatabase database, String head, List ids) {
        database.assertNotSuspendingTransaction();
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append(head);
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        SupportSQLiteStatement statement = database.compileStatement(sql.toString());
        for (int i = 0; i < ids.size(); i++) {
            statement.bindLong(i + 1, ((Number) ids.get(i)).longValue());
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
