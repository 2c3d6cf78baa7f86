package app.trigger.db;

import androidx.room.RoomDatabase;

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
}
