package app.data2

import android.location.Location
import app.data3.CityRepository
import app.data3.ReviewDao
import app.data3.CartRepository
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.valueobject.FavoriteStore
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Store
import kotlinx.coroutines.flow.first

class FavoriteStoreRepository(
    val accountRepository: AccountRepository,
    val storesDao: CartRepository,
    val citiesDao: CityRepository,
    val fetchHelperDao: ReviewDao,
    val apiService: ApiService
) {

    /**
     * Emits the cached favourite list as a Flow.
     */
    fun observeFavorites() =
        CachedListMediator(this, fetchHelperDao, FavoriteStore::class, 5).asFlow()

    /**
     * The store is saved locally first, so the list sent to the server already includes it.
     */
    suspend fun pushFavoriteStore(store: FavoriteStore): List<FavoriteStore> {
        storesDao.saveFavoriteStore(store)

        // Without an account, nothing is sent and only the local list is returned.
        if (accountRepository.hasAccount()) {

            val list = storesDao.getAllFavoriteStores()

            val item = HashMap<String, Any>()

            val list2 = arrayListOf<Map<String, Any>>()

            // Entries marked deleted are sent as well, flagged by is_deleted.
            for (favorite in list) {
                val entry = HashMap<String, Any>()
                entry["store_id"] = favorite.storeId
                entry["is_deleted"] = favorite.isDeleted
                list2.add(entry)
            }

            item["list"] = list2

            // after_version is left out when no version is stored yet.
            val version = storesDao.getMaxFavoriteStoresVersion()

            if (version != null) {
                item["after_version"] = version
            }

            val response = apiService.putFavoriteStore(item)

            // Stores confirmed by the server are marked synced locally
            response.list.forEach { confirmed ->
                storesDao.deleteFavoriteStoreById(confirmed.storeId)
            }
        }

        // Returns the filtered list whether or not a sync took place.
        return storesDao.getFilteredFavoriteStores()
    }

    /**
     * The store chooser's stores of cityId (the current city's when null), by the server's sort and
     * then nearest to location, each marked favourite or not as stored: the stores list (and, when
     * signed in, the favourite stores) is synced first as their cache rules allow. Gives the first
     * settled result: success, or error with the stored stores. The list is fetched whole, so page
     * selects nothing.
     */
    suspend fun getStores(cityId: Long?, location: Location?, page: Long): Resource<List<Store>?> {
        val loader = StoresLoader(this, cityId, location, fetchHelperDao, Store::class)
        if (accountRepository.hasAccount()) {
            loader.fetchers.add(CachedListMediator(this, fetchHelperDao, FavoriteStore::class, 5))
        }
        @Suppress("UNCHECKED_CAST")
        val result = loader.asFlow().first { !it.isLoading } as Resource<List<Store>?>
        val favoriteIds = storesDao.getFilteredFavoriteStores().mapTo(HashSet()) { it.storeId }
        result.data?.forEach { store -> store.isFavorite = store.id in favoriteIds }
        return result
    }

    companion object {
        @JvmStatic
        fun sortByDistance(
            repository: FavoriteStoreRepository,
            list: List<Store>,
            lastLocation: Location?
        ): List<Store> {

            // With no location, distances keep their earlier values.
            if (lastLocation != null) {
                for (store in list) {
                    store.computeDistanceTo(lastLocation)
                }
            }

            // Sorts by the server's sort value first; distance only breaks ties between equal ones.
            return list.sortedWith(
                compareBy(
                    Store::sort,
                    Store::distance
                )
            )
        }
    }
}
