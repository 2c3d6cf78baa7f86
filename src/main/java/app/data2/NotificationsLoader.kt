/*
 * Supplies the page-fetch function for several paged lists. invoke(page, count) builds a parameter
 * map, calls the API endpoint that kind selects and returns its response. owner and argument are
 * untyped and are cast inside invoke. A kind paired with the wrong owner type therefore fails with
 * ClassCastException only when a page is requested, not at construction.
 */
package app.data2

import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.AnList
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.Filter
import com.cyroren.pz.valueobject.Item

/**
 * The page requests of the paged lists, one per kind: 0 the notifications (owner: AuthContext,
 * argument: the filters), 1 the home banners (CityDataSource, the city), 2 the "don't forget"
 * items (ItemsRepository), 3 the seasonal offers (OffersPagerFactory).
 */
@Suppress("UNCHECKED_CAST")
class NotificationsLoader(
    private val owner: Any?,
    private val argument: Any?,
    private val kind: Int
) : suspend (Int, Int) -> BaseListResponse<Any> {

    /**
     * Any kind outside 0 to 3 throws IllegalArgumentException. The final cast checks only that the
     * result is a BaseListResponse, not its element type.
     */
    override suspend fun invoke(page: Int, count: Int): BaseListResponse<Any> = when (kind) {
        0 -> loadNotifications(argument as List<Filter>?, owner as AuthContext, page, count)
        // Kind 1 casts argument to a non-null City, so a null argument fails here. In kind 0 a
        // null argument just drops the filters.
        1 -> loadHomeBanners(argument as City, owner as CityDataSource, page, count)
        2 -> loadDontForget(owner as ItemsRepository, page, count)
        3 -> loadSeasonals(owner as OffersPagerFactory, page, count)
        else -> throw IllegalArgumentException("NotificationsLoader kind $kind")
    } as BaseListResponse<Any>

    suspend fun loadNotifications(
        filterKeys: List<Filter>?, authContext: AuthContext, page: Int, count: Int
    ): Any {
        val params = mutableMapOf<String, Any>()
        // Null filters leave filter_keys out entirely, while an empty list is still sent as an
        // empty list of keys.
        if (filterKeys != null) params["filter_keys"] = filterKeys.map { it.key }
        params["page"] = page
        params["count"] = count
        return authContext.apiService.getNotifications(params)
    }

    suspend fun loadHomeBanners(
        city: City, dataSource: CityDataSource, page: Int, count: Int
    ): Any {
        val params = mutableMapOf<String, Any>()
        params["city_id"] = city.id
        params["page"] = page
        params["count"] = count
        return dataSource.apiService.getHomeBanners(params)
    }

    suspend fun loadDontForget(
        repository: ItemsRepository, page: Int, count: Int
    ): BaseListResponse<Item> {
        val params = mutableMapOf<String, Any>()
        // With no selected city the request carries no city_id.
        repository.citiesDao.loadSelection()?.let {
            params["city_id"] = it.id
        }
        params["is_dont_forget"] = true
        val favoriteStores = repository.storesDao.loadAll()
        // An empty favorites list leaves favorite_stores out rather than sending an empty list.
        if (favoriteStores.isNotEmpty()) {
            params["favorite_stores"] = favoriteStores
        }
        params["page"] = page
        params["count"] = count
        // includes is sent as an empty map here, whereas CartItemsLoader asks for the total.
        params["includes"] = emptyMap<String, Any>()
        val list = repository.apiService.getItems(params)
        // Every item on the returned page is relabelled in place before the response is returned,
        // replacing any anList it came with.
        for (item in list.list) {
            item.anList = AnList(null, "Не забудьте купить")
        }
        return list
    }

    suspend fun loadSeasonals(
        repository: OffersPagerFactory, page: Int, count: Int
    ): Any {
        val params = mutableMapOf<String, Any>()
        repository.citiesDao.loadSelection()?.let { params["city_id"] = it.id }
        params["page"] = page
        params["count"] = count
        return repository.apiService.getSeasonals(params)
    }
}
