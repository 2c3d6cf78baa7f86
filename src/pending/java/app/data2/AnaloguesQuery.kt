package app.data2

import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import utils.putId

class AnaloguesQuery(
    private val itemId: Long,
    private val cityId: Long,
    private val repository: ItemsRepository,
    private val sort: ItemsSort?,
    private val filters: List<FilterFacet>?,
    private val price: ItemsPrice?,
) {
    suspend operator fun invoke(page: Int, count: Int): AnaloguesResponse {
        val parameters = mutableMapOf<String, Any>()
        putId(itemId, parameters, "item_id")
        putId(cityId, parameters, "city_id")
        val favoriteStores = repository.storesDao.favoriteStoreIds()
        // An empty favourites list is omitted rather than sent as an empty value.
        if (favoriteStores.isNotEmpty()) {
            parameters["favorite_stores"] = favoriteStores
        }
        // The length check also rules out a null sort, so sorts is sent only when the key is
        // non-empty and sort!! is reached only with a non-null sort.
        if ((sort?.key?.length ?: 0) > 0) {
            parameters["sorts"] = sort!!
        }
        if (filters != null) {
            // Only checked facets are sent. If none are checked, the filters key is left out
            // entirely.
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
        // Totals, sorts, filters and prices are always requested, whatever was sent.
        parameters["includes"] = mapOf(
            "total" to true,
            "sorts" to true,
            "filters" to true,
            "prices" to true,
        )
        return repository.apiService.getAnalogues(parameters)
    }
}
