/*
 * Fetches item boards for the query, adding the selected city's id when a city is chosen, and
 * refreshes the flags of each returned item through the repository.
 */
package app.data2

import app.chat.util.MessagingUtils

class BoardItemsLoader(
    val query: String?,
    val repository: ItemsRepository,
) : MessagingUtils() {

    override suspend fun produce(): Any {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["query"] = query
        val city = repository.citiesDao.loadSelection()
        if (city != null)
            params["city_id"] = city.id
        val boards = repository.apiService.getItemsBoards(params)
        // When the item list is null, the boards are returned unchanged.
        for (itemVO in boards.items ?: return boards) {
            repository.refreshItemFlags(itemVO)
        }
        return boards
    }
}
