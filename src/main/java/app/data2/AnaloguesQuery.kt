/*
 * Builds the request parameters for one item's analogues in one city and fetches the requested
 * page through the repository's API service. Optional criteria are added only when present, and
 * favourite stores are read from the local table on every call.
 */
package app.data2

import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import app.util.ParcelListHelper.putLong
import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.Item

class AnaloguesQuery(
    private val itemId: Long,
    private val cityId: Long,
    private val repository: ItemsRepository,
    private val sort: ItemsSort?,
    private val filters: List<FilterFacet>?,
    private val price: ItemsPrice?,
) {
    suspend operator fun invoke(page: Int, count: Int): BaseListResponse<Item> {
        val parameters = mutableMapOf<String, Any>()
        putLong(itemId, parameters, "item_id")
        putLong(cityId, parameters, "city_id")
        val favoriteStores = repository.storesDao.loadAll()
        if (favoriteStores.isNotEmpty()) {
            parameters["favorite_stores"] = favoriteStores
        }
        // A sort is sent only when its key is non-empty; a null sort or null key counts as length
        // 0, so the !! below cannot throw.
        if ((sort?.key?.length ?: 0) > 0) {
            parameters["sorts"] = sort!!
        }
        if (filters != null) {
            // Only facets with hasChecked set contribute their parameter, and when none are
            // checked no filters entry is sent.
            val filtersQuery = filters.filter { it.hasChecked }.map { it.parameter }
            if (filtersQuery.isNotEmpty()) {
                parameters["filters"] = filtersQuery
            }
        }
        if (price != null) {
            parameters["prices"] = price
        }
        parameters["page"] = page
        parameters["count"] = count
        parameters["includes"] = mapOf(
            "total" to true,
            "sorts" to true,
            "filters" to true,
            "prices" to true,
        )
        return repository.apiService.getAnalogues(parameters)
    }
}
