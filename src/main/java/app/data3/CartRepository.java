package app.data3;

import androidx.room.util.DBUtil;

import com.cyroren.pz.db.PzDatabase_Impl;
import com.cyroren.pz.valueobject.FavoriteStore;
import com.cyroren.pz.valueobject.Store;

import app.db.insert.MultiEntityInsertAdapter;

public final class CartRepository {

    public final PzDatabase_Impl database;
    public final MultiEntityInsertAdapter selectQuery;
    public final MultiEntityInsertAdapter insertQuery;
    public final MultiEntityInsertAdapter deleteQuery;

    public CartRepository(PzDatabase_Impl database) {
        this.database = database;
        this.selectQuery = new MultiEntityInsertAdapter(23);
        this.insertQuery = new MultiEntityInsertAdapter(24);
        this.deleteQuery = new MultiEntityInsertAdapter(25);
    }

    /**
     * Runs read-only without a transaction. The three adapters are created once in the constructor
     * and shared across calls.
     */
    public final Object loadAll(kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return DBUtil.performSuspending(this.database, true, false, new QueryOperation(0), (kotlin.coroutines.Continuation) continuation);
    }

    /**
     * Deletes every stores row; the stores of the new city are fetched again.
     */
    public final Object clearDeletedSelectedStores(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new QueryOperation(2), (kotlin.coroutines.Continuation) continuation);
    }

    /**
     * Stores (or replaces) one favorite_stores row.
     */
    public final Object saveFavoriteStore(FavoriteStore store, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new WriteOperation(13, this, store), (kotlin.coroutines.Continuation) continuation);
    }

    /**
     * The favorite_stores rows not yet synced with the server, deleted ones included.
     */
    public final Object getAllFavoriteStores(kotlin.coroutines.Continuation<? super java.util.List<FavoriteStore>> continuation) {
        return DBUtil.performSuspending(this.database, true, false, new QueryOperation(3), (kotlin.coroutines.Continuation) continuation);
    }

    /**
     * The newest favorite_stores version, null while none is stored.
     */
    public final Object getMaxFavoriteStoresVersion(kotlin.coroutines.Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.database, true, false, new ConnectionQuery(29), (kotlin.coroutines.Continuation) continuation);
    }

    /**
     * Marks the favorite_stores row of storeId as synced.
     */
    public final Object deleteFavoriteStoreById(long storeId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new androidx.room.support.c(storeId, 12), (kotlin.coroutines.Continuation) continuation);
    }

    /**
     * The favorite_stores rows that are not deleted.
     */
    public final Object getFilteredFavoriteStores(kotlin.coroutines.Continuation<? super java.util.List<FavoriteStore>> continuation) {
        return DBUtil.performSuspending(this.database, true, false, new QueryOperation(1), (kotlin.coroutines.Continuation) continuation);
    }

    /**
     * The newest stores version, null while none is stored.
     */
    public final Object loadCachedStores(kotlin.coroutines.Continuation<? super Long> continuation) {
        return DBUtil.performSuspending(this.database, true, false, new ConnectionQuery(27), (kotlin.coroutines.Continuation) continuation);
    }

    /**
     * The stores of cityId that are not deleted; emits again when stores or store_cities change.
     */
    public final kotlinx.coroutines.flow.Flow<java.util.List<Store>> observeCityStores(long cityId) {
        return (kotlinx.coroutines.flow.Flow) androidx.room.coroutines.FlowUtil.createFlow(this.database, false, new String[]{"stores", "store_cities"}, new androidx.room.support.c(cityId, 11));
    }

    /**
     * The current city's stores that are not deleted; emits again when stores, store_cities or
     * new_current_city change.
     */
    public final kotlinx.coroutines.flow.Flow<java.util.List<Store>> observeCurrentCityStores() {
        return (kotlinx.coroutines.flow.Flow) androidx.room.coroutines.FlowUtil.createFlow(this.database, false, new String[]{"stores", "store_cities", "new_current_city"}, new ConnectionQuery(28));
    }
}
