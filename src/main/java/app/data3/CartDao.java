/*
 * Holds two insert adapters over the shared database and offers one suspending operation,
 * deleteExpired, which runs a block built from a maximum age through DBUtil.performSuspending.
 */
package app.data3;

import androidx.room.util.DBUtil;

import com.cyroren.pz.db.PzDatabase_Impl;

import app.db.insert.MultiEntityInsertAdapter;

public final class CartDao {

    public final PzDatabase_Impl database;
    public final MultiEntityInsertAdapter upsertQuery;
    public final MultiEntityInsertAdapter deleteQuery;

    public CartDao(PzDatabase_Impl database) {
        this.database = database;
        this.upsertQuery = new MultiEntityInsertAdapter(18);
        this.deleteQuery = new MultiEntityInsertAdapter(19);
    }

    public final Object deleteExpired(long maxAgeMs, kotlin.coroutines.Continuation<? super Integer> continuation) {
        // maxAgeMs is captured in the block, and the caller is resumed with the block's Integer
        // result once the database call ends.
        return DBUtil.performSuspending(this.database, true, false, new androidx.room.support.c(maxAgeMs, 5), (kotlin.coroutines.Continuation) continuation);
    }
}
