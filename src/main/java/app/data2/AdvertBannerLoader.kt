/*
 * Loads the advert banner from the API, filtered by a city id read from the local database when
 * one is stored. It then fills in each banner item's cart quantity, favourite flag and
 * notification flag from local item data before returning the banner.
 */
package app.data2

import androidx.room.util.performSuspending
import app.chat.util.MessagingUtils
import app.data3.CityRepositoryImpl
import app.database.DatabaseQuery

class AdvertBannerLoader(
    val advertRepository: ItemsRepository,
) : MessagingUtils() {

    override suspend fun produce(): Any {
        val params: MutableMap<String, Any?> = HashMap()
        val cityId = performSuspending(
            (advertRepository.citiesDao as CityRepositoryImpl).database, true, false, DatabaseQuery(24)
        ) as Long?
        if (cityId != null)
            params["city_id"] = cityId
        val advertBannerWithItems = advertRepository.apiService.getAdvertBanner(params)
        // A banner with no item list is returned as it is, and the local lookups are skipped.
        for (item in advertBannerWithItems.items ?: return advertBannerWithItems) {
            // A null result from the items DAO counts as zero in the cart.
            item.quantityInCart = advertRepository.itemsDao.deleteExpired(item.id) ?: 0
            // favourite flag of the item
            item.isFavorite = performSuspending(
                advertRepository.itemsDao.database, true, false, androidx.room.support.c(item.id, 4)
            ) as Boolean? ?: false
            // notification flag of the item
            item.isNotify = performSuspending(
                advertRepository.itemsDao.database, true, false, androidx.room.support.c(item.id, 7)
            ) as Boolean? ?: false
        }
        return advertBannerWithItems
    }
}
