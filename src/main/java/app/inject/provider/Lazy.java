package app.inject.provider;

import androidx.room.RoomDatabase;

import app.db.insert.MultiEntityInsertAdapter;

/**
 * The chat SDK database's DAO of the `ReadMessage` table (CarrotSdkDB.getLazyDao): the database
 * builds it and then sets its database and insert adapter.
 */
public final class Lazy {
    public RoomDatabase database;

    public MultiEntityInsertAdapter insertAdapter;

    public MultiEntityInsertAdapter getAdapter() {
        return insertAdapter;
    }
}
