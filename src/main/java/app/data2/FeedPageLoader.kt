/*
 * Loads one page of a feed for the given id, as a suspend function of page number and count. It
 * adds the selected city and any favourite stores to the request, and the kind decides which
 * endpoint serves it.
 */
package app.data2

class FeedPageLoader(
    val id: Long,
    val repository: ItemsRepository,
    val kind: Int,
) : suspend (Int, Int) -> Any? {

    override suspend operator fun invoke(page: Int, count: Int): Any? {
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["id"] = id
        val city = repository.citiesDao.loadSelection()
        if (city != null)
            params["city_id"] = city.id
        val favoriteStores = repository.storesDao.loadAll()
        if (favoriteStores.isNotEmpty())
            params["favorite_stores"] = favoriteStores
        params["page"] = page
        params["count"] = count
        // kind 0 loads article items, any other kind news items
        if (kind == 0) {
            // Article requests also ask for sorts, filters, prices and banners besides the total,
            // while news requests ask only for the total.
            params["includes"] = mapOf(
                Pair("total", true),
                Pair("sorts", true),
                Pair("filters", true),
                Pair("prices", true),
                Pair("banners", true)
            )
            return repository.apiService.getArticleItems(params)
        }
        params["includes"] = mapOf(Pair("total", true))
        return repository.apiService.getNewsItems(params)
    }
}
