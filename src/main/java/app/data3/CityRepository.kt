package app.data3

import androidx.room.util.performSuspending
import app.database.DatabaseQuery
import com.cyroren.pz.valueobject.City
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class CityRepository {
    abstract suspend fun loadSelection(): City?

    abstract fun getStore(): Flow<City?>

    /**
     * The stored cities as a list: new_current_city holds the selected city, so this is that city
     * or an empty list.
     */
    fun assembleList(): Flow<List<City>> = getStore().map { listOfNotNull(it) }

    /**
     * Assumes this is a CityRepositoryImpl; any other subclass fails the cast unless it overrides
     * this.
     */
    open suspend fun replaceCity(city: City) {
        performSuspending((this as CityRepositoryImpl).database, false, true, DatabaseQuery(26))
        val impl = this as CityRepositoryImpl
        // Runs as a second transaction, only after the first finishes.
        performSuspending(impl.database, false, true, CityOperation(impl, city, 0))
    }
}
