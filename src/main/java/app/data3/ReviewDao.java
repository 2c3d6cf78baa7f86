package app.data3;

import androidx.room.support.StringArgQuery;
import androidx.room.util.DBUtil;

import com.cyroren.pz.db.PzDatabase_Impl;
import com.cyroren.pz.valueobject.LastSuccess;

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

    /**
     * True when no success is stored for tag and extraParams or the stored one is older than
     * maxAgeSeconds, i.e. the list is due to be fetched again.
     */
    public final Object saveLastSuccess(long maxAgeSeconds, String tag, String extraParams, kotlin.coroutines.Continuation<? super Boolean> continuation) {
        return DBUtil.performSuspending(this.database, true, false, new LastSuccessQuery(maxAgeSeconds, tag, extraParams), (kotlin.coroutines.Continuation) continuation);
    }

    /**
     * Stores (or replaces) the success row of a completed fetch.
     */
    public final Object persist(LastSuccess lastSuccess, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new WriteOperation(2, this, lastSuccess), (kotlin.coroutines.Continuation) continuation);
    }

    /**
     * Deletes every success row of tag, so the list is fetched again on its next load.
     */
    public final Object deleteLastRequest(String tag, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new StringArgQuery(tag, 14), (kotlin.coroutines.Continuation) continuation);
    }
}
