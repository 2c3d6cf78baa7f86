package savedfiles;

import androidx.room.RoomDatabase;
import androidx.room.support.StringArgQuery;
import androidx.room.util.DBUtil;

import app.db.insert.MultiEntityInsertAdapter;
import app.db.insert.SavedFileEntity;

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

    /** The saved file whose url or local path is url; null when none is saved. */
    public SavedFileEntity findByUrl(String url) {
        return (SavedFileEntity) DBUtil.performBlocking(database, true, false, new StringArgQuery(url, 4));
    }

    /** Saves the row, replacing the one with the same id. */
    public void store(SavedFileEntity entity) {
        DBUtil.performBlocking(database, false, true, connection -> {
            insertAdapter.insert(connection, entity);
            return null;
        });
    }
}
