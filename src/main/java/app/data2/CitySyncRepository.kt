package app.data2

import app.data3.CityRepository
import app.data3.ReviewDao
import app.data3.CartRepository
import app.data3.WishlistDao
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.valueobject.City

class CitySyncRepository(
    val citiesDao: CityRepository,
    private val groupsDao: WishlistDao,
    private val storesDao: CartRepository,
    private val fetchHelperDao: ReviewDao,
    val apiService: ApiService
) {
    /**
     * The city is replaced before deleted stores, groups and fetch helpers are cleared.
     */
    suspend fun saveCity(city: City) {
        citiesDao.replaceCity(city)

        storesDao.clearDeletedSelectedStores()
        groupsDao.clearDeletedGroups()
        fetchHelperDao.clearDeletedFetchHelper()
    }
}

/** The name the view models and their factories give this repository. */
typealias RegionsRepository = CitySyncRepository
