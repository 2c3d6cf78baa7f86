/*
 * Ties the shared database to one insert adapter and offers clearDeletedGroups, a suspending write
 * on that database.
 */
package app.data3;

import androidx.room.util.DBUtil;

import com.cyroren.pz.db.PzDatabase_Impl;

import app.db.insert.MultiEntityInsertAdapter;

public final class WishlistDao {

    public final PzDatabase_Impl database;
    public final MultiEntityInsertAdapter sqlQuery;

    public WishlistDao(PzDatabase_Impl database) {
        this.database = database;
        this.sqlQuery = new MultiEntityInsertAdapter(17);
    }

    /**
     * Deletes every groups row; the groups of the new city are fetched again.
     */
    public final Object clearDeletedGroups(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Runs as a write (read-only false) inside a transaction, and the caller resumes with
        // Unit.
        return DBUtil.performSuspending(this.database, false, true, new ConnectionQuery(7), (kotlin.coroutines.Continuation) continuation);
    }
}
