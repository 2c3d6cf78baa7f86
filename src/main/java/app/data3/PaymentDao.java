/*
 * Ties the shared database to one insert adapter built with variant 22, and declares no queries of
 * its own.
 */
package app.data3;

import com.cyroren.pz.db.PzDatabase_Impl;

import app.db.insert.MultiEntityInsertAdapter;

public final class PaymentDao {

    public final PzDatabase_Impl database;
    public final MultiEntityInsertAdapter sqlQuery;

    public PaymentDao(PzDatabase_Impl database) {
        this.database = database;
        this.sqlQuery = new MultiEntityInsertAdapter(22);
    }
}
