/*
 * Holds a database instance together with a MultiEntityInsertAdapter built with the fixed argument
 * 13; both final fields are set once in the constructor.
 */
package app.data3;

import com.cyroren.pz.db.PzDatabase_Impl;

import app.db.insert.MultiEntityInsertAdapter;

public final class DatabaseBinding {
    public final PzDatabase_Impl database;
    public final MultiEntityInsertAdapter callback;

    public DatabaseBinding(PzDatabase_Impl pzDatabase_Impl) {
        this.database = pzDatabase_Impl;
        this.callback = new MultiEntityInsertAdapter(13);
    }
}
