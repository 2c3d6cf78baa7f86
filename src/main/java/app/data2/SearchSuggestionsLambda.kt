/*
 * Fetches search results for a query by one of three routes: 0 gives category suggestions, 1 looks
 * up items by barcode, and any other value gives plain suggestions. The selected city narrows each
 * request, and route 1 also sends favorite stores and asks for a total. The secondary constructor
 * picks route 0.
 */
package app.data2

import app.chat.util.MessagingUtils
import app.util.ParcelListHelper

class SearchSuggestionsLambda(
    private val repository: ItemsRepository,
    private val query: String,
    private val route: Int
) : MessagingUtils() {

    constructor(query: String, repository: ItemsRepository) : this(repository, query, 0)

    override suspend fun produce(): List<Any>? {
        return when (route) {
            0 -> {
                // Queries under three characters return an empty list with no API call.
                if (query.length < 3) return emptyList<Any>()
                val city = repository.citiesDao.loadSelection()
                repository.apiService.getCategorySuggestions(query, (if (city == null) null else city!!.id)).list
            }
            1 -> {
                val params = ParcelListHelper.newParams(Unit)

                val city = repository.citiesDao.loadSelection()
                if (city != null) {
                    ParcelListHelper.putParam("city_id", city.id, params)
                }

                val favoriteStores = repository.storesDao.loadAll()
                if (favoriteStores.isNotEmpty()) {
                    val ids = favoriteStores
                    params["favorite_stores"] = ids
                }

                params["barcode"] = query

                params["includes"] = mapOf(Pair("total", true))

                val response = repository.apiService.getItems(params)
                repository.refreshItemsFlags(response.list)
            }
            else -> {
                val city = repository.citiesDao.loadSelection()

                // At most six suggestions are returned.
                repository.apiService.getSuggestions(query, (if (city == null) null else city!!.id)).list.take(6)
            }
        }
    }
}
