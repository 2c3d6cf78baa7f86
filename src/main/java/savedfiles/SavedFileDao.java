package savedfiles;

import androidx.room.RoomDatabase;

import app.db.insert.MultiEntityInsertAdapter;

/**
 * The chat SDK database's DAO of the `SavedFile` table (CarrotSdkDB.getSavedFileDao): the database
 * builds it and then sets its database and insert adapter.
 */
public final class SavedFileDao {
    public RoomDatabase database;

    public MultiEntityInsertAdapter insertAdapter;

    public MultiEntityInsertAdapter getAdapter() {
        return insertAdapter;
    }
}
