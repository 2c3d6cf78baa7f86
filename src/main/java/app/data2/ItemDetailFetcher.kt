/*
 * Fetches one item's detail, sending whichever of id, code and uuid are non-null plus the selected
 * city and favorite stores, and refreshes the item's flags from the result before returning it.
 */
package app.data2

import app.chat.util.MessagingUtils
import com.cyroren.pz.valueobject.Item

internal class ItemDetailFetcher(
    private val itemId: Long?,
    private val code: String?,
    private val uuid: String?,
    private val itemRepository: ItemsRepository
) : MessagingUtils() {
    override suspend fun produce(): Item? {
        val params = mutableMapOf<String, Any>()
        itemId?.let { params.put("item_id", itemId) }
        code?.let { params.put("code", code) }
        uuid?.let { params.put("uuid", uuid) }
        itemRepository.citiesDao.loadSelection()?.let { city ->
            params["city_id"] = city.id
        }
        val favoriteStores = itemRepository.storesDao.loadAll()
        // An empty favorites list sends no favorite_stores key rather than an empty one.
        if (favoriteStores.isNotEmpty()) {
            params["favorite_stores"] = favoriteStores
        }
        val result = itemRepository.apiService.getItemDetail(params)
        itemRepository.refreshItemFlags(result)
        return result
    }
}
