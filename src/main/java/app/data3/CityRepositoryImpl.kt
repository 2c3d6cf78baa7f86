package app.data3

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.database.DatabaseQuery
import app.db.insert.MultiEntityInsertAdapter
import com.cyroren.pz.valueobject.City
import kotlinx.coroutines.flow.Flow

/**
 * The cities DAO over the new_current_city table, which holds the selected city.
 */
class CityRepositoryImpl(val database: RoomDatabase) : CityRepository() {
    /**
     * Adapter 12 writes new_current_city rows.
     */
    val insertAdapter = MultiEntityInsertAdapter(12)

    override suspend fun loadSelection(): City? =
        performSuspending(database, true, false, DatabaseQuery(23)) as City?

    @Suppress("UNCHECKED_CAST")
    override fun getStore(): Flow<City?> =
        createFlow(database, false, arrayOf("new_current_city"), DatabaseQuery(25)) as Flow<City?>
}
