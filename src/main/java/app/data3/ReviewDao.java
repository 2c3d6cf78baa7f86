package app.data3;

import androidx.room.util.DBUtil;

import com.cyroren.pz.db.PzDatabase_Impl;

import app.db.insert.MultiEntityInsertAdapter;

public final class ReviewDao {

    public final PzDatabase_Impl database;
    public final MultiEntityInsertAdapter sqlQuery;

    public ReviewDao(PzDatabase_Impl database) {
        this.database = database;
        // Built once per DAO and reused for every call on it.
        this.sqlQuery = new MultiEntityInsertAdapter(16);
    }

    /**
     * Deletes every last_success row, so each list is fetched again on its next load.
     */
    public final Object clearDeletedFetchHelper(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new ConnectionQuery(6), (kotlin.coroutines.Continuation) continuation);
    }
}
