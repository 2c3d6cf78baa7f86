/*
 * Fetches items related to the given cart item ids, scoped by the selected city and favorite
 * stores, and returns them once ItemsRepository refreshes their flags.
 */
package app.data2

import app.chat.util.MessagingUtils
import com.cyroren.pz.valueobject.Item

class CartItemsLoader(
    val itemIds: List<Long>,
    val repository: ItemsRepository
) : MessagingUtils() {

    override suspend fun produce(): List<Item> {
        // An empty id list returns at once, with no DAO or network call.
        if (itemIds.isEmpty()) return emptyList()
        val params = mutableMapOf<String, Any>()
        repository.citiesDao.loadSelection()?.let { params["city_id"] = it.id }
        params["item_ids"] = itemIds
        val favoriteStores = repository.storesDao.loadAll()
        if (favoriteStores.isNotEmpty()) params["favorite_stores"] = favoriteStores
        params["includes"] = mapOf("total" to true)
        val result = repository.apiService.getCartRelatedItems(params).list
        return repository.refreshItemsFlags(result)
    }
}
