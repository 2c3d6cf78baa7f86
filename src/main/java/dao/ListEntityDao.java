package dao;

import com.cyroren.pz.db.PzDatabase_Impl;

import app.db.insert.MultiEntityInsertAdapter;

/**
 * The appeal types DAO of PzDatabase: its adapter writes appeal_types rows, a list at a time.
 */
public final class ListEntityDao {

    public final PzDatabase_Impl database;
    public final MultiEntityInsertAdapter adapter;

    public ListEntityDao(PzDatabase_Impl database) {
        this.database = database;
        // Adapter 11 writes appeal_types rows.
        this.adapter = new MultiEntityInsertAdapter(11);
    }
}
