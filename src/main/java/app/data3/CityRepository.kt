package app.data3

import androidx.room.util.performSuspending
import app.database.DatabaseQuery
import com.cyroren.pz.valueobject.City
import kotlinx.coroutines.flow.Flow

abstract class CityRepository {
    abstract suspend fun loadSelection(): City?

    abstract fun getStore(): Flow<City?>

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
