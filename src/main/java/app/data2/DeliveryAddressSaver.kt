/*
 * Saves delivery addresses locally and, for users with an account, on the server too. It also
 * exposes the stored addresses as flows that emit again when the delivery_addresses table changes.
 * saveAddress needs a selected city: it first stamps the address with that city's id, so the local
 * row and the server copy carry the same city.
 */
package app.data2

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.data3.ConnectionQuery
import app.data3.CityRepository
import app.data3.WriteOperation
import app.data3.ProductDao
import app.data3.ReviewDao
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.valueobject.DeliveryAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DeliveryAddressSaver(
    val accountRepository: AccountRepository,
    val deliveryAddressesDao: ProductDao,
    val citiesDao: CityRepository,
    val fetchHelperDao: ReviewDao,
    val apiService: ApiService,
) {

    suspend fun saveAddress(deliveryAddress: DeliveryAddress?) {
        var city = citiesDao.loadSelection()
        // Without a selected city nothing is stored, either locally or remotely.
        if (city == null)
            return
        // A null address throws here, but only once a city is selected.
        deliveryAddress!!.cityId = city.id
        // stores the address locally in a write transaction
        performSuspending(
            deliveryAddressesDao.database, false, true,
            WriteOperation(0, deliveryAddressesDao, deliveryAddress)
        )
        if (accountRepository.hasAccount()) {
            val params: MutableMap<String, Any?> = HashMap()
            // The server takes a list, so the single address is wrapped in one.
            params["list"] = listOf(deliveryAddress)
            apiService.saveDeliveryAddress(params)
        }
    }

    /** The saved addresses that are not deleted, as the table changes. */
    @Suppress("UNCHECKED_CAST")
    fun observeAll(): Flow<List<DeliveryAddress>> = createFlow(
        db = deliveryAddressesDao.database,
        inTransaction = false,
        tableNames = arrayOf("delivery_addresses"),
        block = ConnectionQuery(1)
    ) as Flow<List<DeliveryAddress>>

    /** The same addresses whose text contains [query], ignoring case. */
    fun observeByQuery(query: String): Flow<List<DeliveryAddress>> =
        observeAll().map { addresses -> addresses.filter { it.addressText.contains(query, ignoreCase = true) } }
}
