/*
 * Ties the shared database to one insert adapter and offers insertOrder, which writes an Order
 * through a suspending database call.
 */
package app.data3;

import androidx.room.util.DBUtil;

import com.cyroren.pz.db.PzDatabase_Impl;
import com.cyroren.pz.valueobject.Order;

import app.db.insert.MultiEntityInsertAdapter;

public final class OrderDao {

    public final PzDatabase_Impl database;
    public final MultiEntityInsertAdapter sqlQuery;

    public OrderDao(PzDatabase_Impl database) {
        this.database = database;
        this.sqlQuery = new MultiEntityInsertAdapter(20);
    }

    public final Object insertOrder(Order order, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The write runs with read-only false and inside a transaction, and the block receives
        // this DAO together with the order.
        return DBUtil.performSuspending(this.database, false, true, new WriteOperation(8, this, order), (kotlin.coroutines.Continuation) continuation);
    }
}
