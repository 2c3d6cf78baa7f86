/*
 * Works as a paging function: each call with a page and count builds a fresh query map from the
 * fixed search settings and current favourite stores, then picks one of two item endpoints. Zero,
 * -1 and empty values are left out of the map, so the server applies no filter for them.
 */
package app.data2

import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort

class ItemsSearchRequest(
    private val groupId: Long?,
    private val discountOnly: Boolean,
    private val brandCode: String?,
    private val brandId: Long?,
    private val groupCode: String?,
    private val functionId: Long?,
    private val cityId: Long,
    private val repository: ItemsRepository,
    private val query: String?,
    private val sort: ItemsSort?,
    private val filters: List<FilterFacet>?,
    private val price: ItemsPrice?,
    private val favoriteOnly: Boolean,
) : suspend (Int, Int) -> BaseListResponse<Item> {
    override suspend operator fun invoke(page: Int, count: Int): BaseListResponse<Item> {
        val params = mutableMapOf<String, Any?>()
        // -1 is treated as "no group", so only a real group id is sent, wrapped in a
        // single-element list.
        groupId?.takeIf { it != -1L }?.let { params["group_ids"] = listOf(it) }
        if (discountOnly) params["is_discount"] = true
        brandCode?.takeIf { it.isNotEmpty() }?.let { params["brand_code"] = it }
        brandId?.takeIf { it > 0 }?.let { params["brand_id"] = it }
        groupCode?.takeIf { it.isNotEmpty() }?.let { params["group_code"] = it }
        functionId?.takeIf { it > 0 }?.let { params["function_id"] = it }
        params["city_id"] = cityId
        // Favourite stores are re-read on every page request, so a change between pages affects
        // later pages.
        val favs = repository.storesDao.loadAll()
        if (favs.isNotEmpty()) params["favorite_stores"] = favs
        query?.takeIf { it.isNotEmpty() }?.let { params["query"] = it }
        sort?.takeIf { it.key.isNotEmpty() }?.let { params["sorts"] = it }
        // Only facets with a checked value contribute; for example, three facets with one checked
        // send a one-element filters list, and none checked sends no filters key.
        filters?.let { list ->
            val active = list.filter { it.hasChecked }.map { it.parameter }
            if (active.isNotEmpty()) params["filters"] = active
        }
        price?.let { params["prices"] = it }
        if (favoriteOnly) params["is_favorite_store"] = true
        params["page"] = page
        params["count"] = count
        // Asks the server to return totals, sort options, filter facets, price range and banners
        // along with the page of items.
        params["includes"] = mapOf(
            Pair("total", true), Pair("sorts", true), Pair("filters", true),
            Pair("prices", true), Pair("banners", true)
        )
        // An empty or null query routes to the plain item listing; any text routes to the search
        // endpoint, with the same parameters.
        return if (query.isNullOrEmpty()) {
            repository.apiService.getItems(params)
        } else {
            repository.apiService.getItemsSearch(params)
        }
    }
}
