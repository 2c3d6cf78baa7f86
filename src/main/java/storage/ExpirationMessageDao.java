package storage;

import androidx.room.RoomDatabase;

import app.db.insert.MultiEntityInsertAdapter;

/**
 * The chat SDK database's DAO of the `ExpirationMessage` table (CarrotSdkDB.getExpirationMessageDao):
 * the database and the table's insert adapter.
 */
public final class ExpirationMessageDao {
    public final RoomDatabase db;

    public final MultiEntityInsertAdapter adapter = new MultiEntityInsertAdapter(2);

    public ExpirationMessageDao(RoomDatabase db) {
        this.db = db;
    }
}
