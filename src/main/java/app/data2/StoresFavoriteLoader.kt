/*
 * Lists the stores for an item check, with favourites first. produce sends the selected city, the
 * favourite stores and the item id to the API. It then marks each returned store as a favourite
 * from a local query and measures distances when a location is given. Last, it sorts and maps the
 * results.
 */
package app.data2

import android.location.Location
import androidx.room.support.c
import androidx.room.util.performSuspending
import app.chat.util.MessagingUtils
import com.cyroren.pz.valueobject.ItemDetailCheck
import com.cyroren.pz.valueobject.OrderCheckResponseStore

class StoresFavoriteLoader(private val repository: OrdersRepository, private val itemId: Long, private val location: Location?) : MessagingUtils() {

    override suspend fun produce(): Any? {
        val parameters = LinkedHashMap<String, Any>()
        repository.citiesDao.loadSelection()?.also { parameters["city_id"] = it.id }
        val favoriteStores = repository.storesDao.loadAll()
        if (favoriteStores.isNotEmpty()) parameters["fav_stores_ids"] = favoriteStores
        parameters["item_id"] = itemId
        val checks: List<ItemDetailCheck> = repository.apiService.getItemDetailCheck(parameters).list
        checks.forEach {
            // A null query result counts as not favourite.
            it.store.isFavorite = performSuspending(repository.storesDao.database, true, false, c(it.store.id, 10)) as Boolean? ?: false
            location?.let { location -> it.store.computeDistanceTo(location) }
        }
        // Negating isFavorite puts favourites first, because false sorts before true. Ties go to
        // the earlier pickupDate, then the lower amount, then the shorter distance, and a null key
        // sorts before any value.
        return checks.sortedWith(compareBy<ItemDetailCheck>(
            { !it.store.isFavorite },
            { it.pickupDate },
            { it.amount },
            { it.store.distance }
        // distance is converted from meters to kilometers
        )).map { OrderCheckResponseStore(it.amount, it.amountCrossed, 1, 0, 1, it.pickupDate, it.store, null, emptyList(), null, it.store.distance?.div(1000.0)) }
    }
}
