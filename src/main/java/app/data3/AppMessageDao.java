/*
 * Exposes the generated database and one multi-entity insert adapter as public final fields, for
 * direct use by callers; it declares no methods.
 */
package app.data3;

import com.cyroren.pz.db.PzDatabase_Impl;

import app.db.insert.MultiEntityInsertAdapter;

public final class AppMessageDao {

    public final PzDatabase_Impl database;
    public final MultiEntityInsertAdapter adapter;

    public AppMessageDao(PzDatabase_Impl database) {
        this.database = database;
        // Adapter 10 writes app_message rows.
        this.adapter = new MultiEntityInsertAdapter(10);
    }
}
