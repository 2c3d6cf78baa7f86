/*
 * Loads one page of seasonal items. invoke builds a request map from the code, the selected city,
 * the favourite stores and the optional sort, filters and prices, then sends it to the API. As a
 * suspend (Int, Int) function, it fits anywhere a page loader is expected.
 */
package app.data2

import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort

/**
 * Getting seasonal items list from API.
 *
 * @param code the seasonal code.
 * @param repository the [ItemsRepository].
 * @param sort the [ItemsSort].
 * @param filters the [List] of [FilterFacet].
 * @param prices the [ItemsPrice].
 */
class SeasonalItemsFetcher(
    private val code: String,
    private val repository: ItemsRepository,
    private val sort: ItemsSort?,
    private val filters: List<FilterFacet>?,
    private val prices: ItemsPrice?

) : suspend (Int, Int) -> Any? {

    override suspend fun invoke(page: Int, perPage: Int): Any? {
        return repository.apiService.getSeasonalItems(
            LinkedHashMap<String, Any>().apply {
                put("code", code)
                repository.citiesDao.loadSelection()?.let { put("city_id", it.id) }
                val favoriteStores = repository.storesDao.loadAll()
                if (favoriteStores.isNotEmpty()) put("favorite_stores", favoriteStores)
                // A sort with an empty key counts as no sort and is not sent.
                if (sort != null && sort.key.isNotEmpty()) put("sorts", sort)
                filters?.also {
                    // Only checked facets add their parameter. Of three facets with one checked, a
                    // one-element list is sent; with none checked, filters is left out.
                    val parameters = it.filter { it.hasChecked }.map { it.parameter }
                    if (parameters.isNotEmpty()) put("filters", parameters)
                }
                prices?.also { put("prices", it) }
                put("page", page)
                put("count", perPage)
                put("includes", mapOf(
                    "total" to true,
                    "sorts" to true,
                    "filters" to true,
                    "prices" to true,
                    "banners" to true
                ))
            }
        )
    }
}
