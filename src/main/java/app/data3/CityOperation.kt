package app.data3

import androidx.sqlite.SQLiteConnection
import com.cyroren.pz.valueobject.City

/**
 * kind 0 writes city through the DAO's insert adapter on the connection it is given.
 */
class CityOperation(
    val dao: CityRepositoryImpl,
    val city: City,
    val kind: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(p1: SQLiteConnection) {
        when (kind) {
            0 -> dao.insertAdapter.insert(p1, city)
        }
    }
}
