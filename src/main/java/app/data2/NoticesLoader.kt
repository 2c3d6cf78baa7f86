/*
 * Loads a list filtered by the selected city and favourite stores through getPelneTia, then
 * returns it after refreshItemsFlags has processed the items.
 */
package app.data2

import app.chat.util.MessagingUtils

class NoticesLoader(private val repository: ItemsRepository) : MessagingUtils() {
    override suspend fun produce(): Any {
        val params = LinkedHashMap<String, Any>()
        repository.citiesDao.loadSelection()?.let { params.put("city_id", it.id) }
        repository.storesDao.loadAll().let { if (it.isNotEmpty()) params.put("favorite_stores", it) }
        val list = repository.apiService.getPelneTia(params).list
        return repository.refreshItemsFlags(list)
    }
}
