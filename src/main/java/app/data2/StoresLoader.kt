/*
 * Feeds stores to a paged resource that combines network and database. fetchFromNetwork requests a
 * page of stores for a city, and saveCallResult writes that page to the stores table. createDbFlow
 * observes stored stores and re-sorts every emission by distance from the given location.
 */
package app.data2

import android.location.Location
import androidx.paging.PagingData
import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.Store as StoreWithItemsAmount
import app.data3.ReviewDao as PagingKeysDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.resource.BaseResponse as PagedResource

class StoresLoader(
    private val store: FavoriteStoreRepository,
    private val cityId: Long?,
    private val location: Location?,
    pagingKeysDao: PagingKeysDao,
    resultType: kotlin.reflect.KClass<*>,
) : PagedResource<StoreWithItemsAmount>(pagingKeysDao, resultType) {

    override suspend fun fetchFromNetwork(widgetId: Long?, isNight: Boolean?, startsWith: String?, page: Int): BaseListResponse<StoreWithItemsAmount> {
        // The city id sent to the API is the given one, or else comes from the database
        val currentCityId = cityId ?: store.citiesDao.loadSelection()?.id
        // The city id can still be null when neither source has one, and the third argument is
        // always null here.
        return store.apiService.getStores(currentCityId, widgetId, null, isNight, startsWith, page)
    }

    override suspend fun saveCallResult(response: BaseListResponse<StoreWithItemsAmount>) {
        app.storage.CryptoUtil.saveStoreCities(store.storesDao, response.list)
    }

    override suspend fun loadFromDb() = store.storesDao.loadCachedStores()

    override fun createDbFlow(): Flow<List<StoreWithItemsAmount>> {
        val id = cityId
        // With an explicit city id the flow watches that city's stores; otherwise it watches the
        // current city's stores.
        if (id != null) {
            return store.storesDao.observeCityStores(id).map { FavoriteStoreRepository.sortByDistance(store, it, location) }
        }
        return store.storesDao.observeCurrentCityStores().map { FavoriteStoreRepository.sortByDistance(store, it, location) }
    }

}
