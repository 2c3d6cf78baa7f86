package storage;

import androidx.room.RoomDatabase;

/**
 * The chat SDK database's DAO of the `ClosedMessage` table (CarrotSdkDB.getClosedMessageDao):
 * built once over the database.
 */
public final class ClosedMessageDao {
    public final RoomDatabase db;

    public ClosedMessageDao(RoomDatabase db) {
        this.db = db;
    }
}
