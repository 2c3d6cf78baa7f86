package app.data2

import android.location.Location
import androidx.paging.PagingData
import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.StoreWithItemsAmount
import db.PagingKeysDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import resource.PagedResource

/**
 * Pages come from the API, only the list part of each response is saved to storesDao, and the UI
 * observes the database.
 */
class StoresLoader(
    private val store: FavoriteStoreRepository,
    private val cityId: Long?,
    private val location: Location?,
    pagingKeysDao: PagingKeysDao,
    resultType: kotlin.jvm.internal.h_2,
) : PagedResource(pagingKeysDao, resultType) {

    override suspend fun loadStores(widgetId: Long?, isNight: Boolean?, startsWith: String?, page: Int): BaseListResponse<StoreWithItemsAmount> {
        // The city id sent to the API always comes from the database
        val currentCityId = store.citiesDao.loadCurrentCity()
        // The third argument is always sent as null.
        return store.apiService.getStores(currentCityId, widgetId, null, isNight, startsWith, page)
    }

    override suspend fun saveStores(response: BaseListResponse<StoreWithItemsAmount>) {
        store.storesDao.saveStores(response.list)
    }

    override suspend fun clearStores() = store.storesDao.loadCachedStores()

    override fun observeStores(): Flow<PagingData<StoreWithItemsAmount>> {
        val id = cityId
        // A given cityId observes that city's cached stores. Otherwise the current city's stores
        // are observed. Both paths map through toStoresPage with the same location, which may be
        // null.
        if (id != null) {
            return store.storesDao.observeCityStores(id).map { store.toStoresPage(it, location) }
        }
        return store.storesDao.observeCurrentCityStores().map { store.toStoresPage(it, location) }
    }

}
