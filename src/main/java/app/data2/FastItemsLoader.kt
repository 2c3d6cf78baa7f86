/*
 * Runs a quick item search for one city and query, maps each API result into an Item and sets its
 * quantityInCart from the items DAO before returning the list.
 */
package app.data2

import app.chat.util.MessagingUtils
import com.cyroren.pz.valueobject.FastItem
import com.cyroren.pz.valueobject.Item

class FastItemsLoader(
    val cityId: Long,
    val query: String,
    val repository: ItemsRepository
) : MessagingUtils() {

    /**
     * Items come back available (availableCount 1), and a null isOffer becomes false.
     */
    override suspend fun produce(): List<Item> {
        // LinkedHashMap keeps city_id ahead of query in iteration order.
        val params = LinkedHashMap<String, Any>()
        params["city_id"] = cityId
        params["query"] = query
        val response = repository.apiService.getFastItems(params)
        val items = response.list.map {
            Item(
                id = it.id, name = it.name, imageUrl = it.imageUrl,
                price = it.price, priceCrossed = it.priceCrossed,
                availableCount = 1, limitValue = it.limitValue,
                isOffer = it.isOffer ?: false
            )
        }
        for (item in items) {
            // There is one DAO call per item, in list order. When deleteExpired returns null the
            // count falls back to 0, so quantityInCart is never left null here.
            item.quantityInCart = repository.itemsDao.deleteExpired(item.id) ?: 0
        }
        return items
    }
}
