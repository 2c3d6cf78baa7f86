/*
 * Loads up to five analogues of one item from the first page for the selected city, then returns
 * the list after the repository's flag refresh.
 */
package app.data2

import app.chat.util.MessagingUtils

class AnalogueLoader(
    private val itemId: Long,
    private val repository: ItemsRepository
) : MessagingUtils() {

    private val ANALOGUE_COUNT = 5

    override suspend fun produce(): Any? {
        val query = LinkedHashMap<String, Any?>().apply {
            put("page", 0)
            put("count", ANALOGUE_COUNT)
            put("item_id", itemId)
        }
        val city = repository.citiesDao.loadSelection()
        // The city filter is added only when a city is selected; otherwise the request covers all
        // cities.
        if (city != null) query["city_id"] = city.id
        return repository.refreshItemsFlags(
            repository.apiService.getAnalogues(query).list
        )
    }
}
