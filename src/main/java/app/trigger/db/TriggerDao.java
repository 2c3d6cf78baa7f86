package app.trigger.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.List;

import app.database.DatabaseQuery;
import app.db.insert.MultiEntityInsertAdapter;

/**
 * The chat SDK database's DAO of the `TriggerDbEntity` table (CarrotSdkDB.getTriggerDao): the
 * database and the table's insert adapter.
 */
public final class TriggerDao {
    public final RoomDatabase db;

    public final MultiEntityInsertAdapter adapter = new MultiEntityInsertAdapter(8);

    public TriggerDao(RoomDatabase db) {
        this.db = db;
    }

    /** Empties the table, in a write transaction. */
    public void deleteAll() {
        DBUtil.performBlocking(db, false, true, new DatabaseQuery(16));
    }

    /** Inserts (or replaces) every trigger, in one write transaction. */
    public void insertAll(List<TriggerDbEntity> triggers) {
        DBUtil.performBlocking(db, false, true, connection -> {
            adapter.insert(connection, triggers);
            return null;
        });
    }
}
