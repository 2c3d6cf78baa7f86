/*
 * Fetches one page of item search results for a city. The parameters come from the constructor's
 * query, sort, checked filters and prices, plus the favourite stores read from the local dao on
 * each call. Both modes ask the server to include totals, sorts, filters, prices and banners. Mode
 * 0 calls the favourite-items endpoint and rebuilds its answer as a SearchResponse. Any other mode
 * returns the offers search response unchanged. Because stores are reloaded per call, a store list
 * that changes between pages changes the next request.
 */
package app.data2

import com.cyroren.pz.api.base.SearchResponse
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import com.cyroren.pz.valueobject.SearchMeta
import java.util.UUID

// Mode 0 loads favourite items, any other mode searches items with offers
class ItemsSearchCall2(
    private val mode: Int,
    private val cityId: Long,
    private val prices: ItemsPrice?,
    private val sort: ItemsSort?,
    val source: ItemsRepository,
    private val query: String?,
    private val filters: List<FilterFacet>?,
    private val favoritesOnly: Boolean
) :
    suspend (Int, Int) -> SearchResponse
{

    // The branches build almost the same map. Mode 0 adds a random query_uuid and filters out
    // short queries. Other modes send the query as given and can add is_favorite_store.
    override suspend operator fun invoke(page: Int, size: Int): SearchResponse {
        return if (mode == 0) {
            val params = mutableMapOf<String, Any?>()
            params["city_id"] = cityId
            // A new UUID is made on every invocation, so page 1 and page 2 of the same search
            // carry different values.
            params["query_uuid"] = UUID.randomUUID().toString()
            val stores = source.storesDao.loadAll()

            if (stores.isNotEmpty())
                params["favorite_stores"] = stores
            // isNullOrEmpty smart-casts query, so length is read safely. Example: "ab" is left
            // out, while "abc" is sent.
            if (!query.isNullOrEmpty() && query.length > 2)
                params["query"] = query
            // A sort whose key is empty is not sent at all.
            if (sort != null && sort.key.length > 0)
                params["sorts"] = sort
            if (filters != null) {
                // Only the parameters of facets with hasChecked are sent. If none is checked, the
                // key is omitted rather than sent as an empty list.
                val checked = filters.filter { it.hasChecked }.map { it.parameter }
                if (checked.isNotEmpty())
                    params["filters"] = checked
            }
            if (prices != null)
                params["prices"] = prices

            params["page"] = page
            params["count"] = size
            val includes = mapOf(
                "total" to true,
                "sorts" to true,
                "filters" to true,
                "prices" to true,
                "banners" to true
            )

            params.put("includes", includes)
            // If meta is null, every SearchMeta field becomes null through the safe calls, and the
            // list is still returned.
            val response = source.apiService.getFavItems(params)
            // The favourites answer is a plain item list: it is given the search answer's shape,
            // without suggestions.
            return SearchResponse(response.meta.let { SearchMeta(it?.total, it?.sorts, it?.prices, it?.banners, it?.filterFacets) }, response.list, emptyList())
        } else {

            val params = mutableMapOf<String, Any?>()
            params["city_id"] = cityId
            val stores = source.storesDao.loadAll()
            if (stores.isNotEmpty())
                params["favorite_stores"] = stores
            // Unlike mode 0, this puts the query even when it is null or shorter than three
            // characters.
            params["query"] = query
            if (sort != null && sort.key.length > 0)
                params["sorts"] = sort
            if (filters != null) {
                val checked = filters.filter { it.hasChecked }.map { it.parameter }
                if (checked.isNotEmpty())
                    params["filters"] = checked
            }
            if (prices != null)
                params["prices"] = prices
            // favoritesOnly has an effect only in this branch; mode 0 ignores it.
            if (favoritesOnly)
                params["is_favorite_store"] = true

            params["page"] = page
            params["count"] = size
            val includes = mapOf(
                "total" to true,
                "sorts" to true,
                "filters" to true,
                "prices" to true,
                "banners" to true
            )

            params.put("includes", includes)
            val response = source.apiService.getItemsSearchWithOffers(params)
            return response
        }
    }

}
