/*
 * Gives suspending access to parameter rows of the shared Room database: loadParam wraps the key
 * in a query block and hands it to DBUtil.performSuspending, which resumes the caller with the
 * list.
 */
package app.data3;

import androidx.room.support.StringArgQuery;
import androidx.room.util.DBUtil;

import com.cyroren.pz.db.PzDatabase_Impl;
import com.cyroren.pz.valueobject.Parameter;

import app.db.insert.MultiEntityInsertAdapter;

import java.util.List;

public final class AddressDao {

    public final PzDatabase_Impl database;
    public final MultiEntityInsertAdapter sqlQuery;

    public AddressDao(PzDatabase_Impl database) {
        this.database = database;
        this.sqlQuery = new MultiEntityInsertAdapter(21);
    }

    /**
     * The parameters with this key that are not deleted.
     */
    public final Object loadParam(String key, kotlin.coroutines.Continuation<? super List<Parameter>> continuation) {
        // The flags are read-only true and in-transaction false, the pattern the read methods here
        // use, while the write methods pass false and true.
        return DBUtil.performSuspending(this.database, true, false, new StringArgQuery(key, 15), (kotlin.coroutines.Continuation) continuation);
    }
}
