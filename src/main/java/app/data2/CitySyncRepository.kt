/*
 * Saves the selected city and fetches one section of the server's cart check. saveCity replaces
 * the stored city, then runs the clearDeleted calls on three other tables. loadSection gathers its
 * request parameters from local storage on each produce call, sends them to the cart check, and
 * keeps only the requested section; the MessagingUtils base turns produce into the returned flow.
 */
package app.data2

import app.data3.CityRepository
import app.data3.ReviewDao
import app.data3.CartRepository
import app.data3.WishlistDao
import com.cyroren.pz.api.ApiService
import androidx.room.util.performSuspending
import app.chat.util.MessagingUtils
import app.data3.ConnectionQuery
import com.cyroren.pz.valueobject.Cart
import com.cyroren.pz.valueobject.CartCheck
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow

class CitySyncRepository(
    val citiesDao: CityRepository,
    private val groupsDao: WishlistDao,
    private val storesDao: CartRepository,
    private val fetchHelperDao: ReviewDao,
    val apiService: ApiService
) {
    suspend fun saveCity(city: City) {
        citiesDao.replaceCity(city)

        storesDao.clearDeletedSelectedStores()
        groupsDao.clearDeletedGroups()
        fetchHelperDao.clearDeletedFetchHelper()
    }

    /** One section of the server's cart check for the selected city and the favourite stores. */
    fun loadSection(id: Cart.SectionId, sberpayAvailable: Boolean): Flow<Resource<Any?>> = object : MessagingUtils() {
        override suspend fun produce(): CartCheck {
            val params = hashMapOf<String, Any?>(
                "items" to performSuspending(storesDao.database, true, false, ConnectionQuery(20)),
                "sberpay_available" to sberpayAvailable
            )
            // city_id is sent only when a city is selected; with none, the request carries no
            // city.
            citiesDao.loadSelection()?.let { params["city_id"] = it.id }
            val stores = storesDao.loadAll()
            // An empty favourites list leaves the key out rather than sending an empty list.
            if (stores.isNotEmpty()) params["favorite_stores"] = stores
            val cart = apiService.cartCheck(params)
            // The when covers all three section ids, so a new id will not compile until it is
            // mapped here.
            return when (id) {
                Cart.SectionId.ITEMS -> cart.cartItems
                Cart.SectionId.ZOO -> cart.cartZoo
                Cart.SectionId.CERTIFICATES -> cart.cartCertificates
            }
        }
    }.createFlow()
}

/** The name the view models and their factories give this repository. */
typealias RegionsRepository = CitySyncRepository
