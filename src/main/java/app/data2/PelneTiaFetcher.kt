/*
 * With no account, returns an empty list without calling the API; otherwise fetches the notices
 * for the selected city, turns each into a NotifyItem flagged true, stores them through the items
 * DAO and returns them.
 */
package app.data2

import androidx.room.util.performSuspending
import app.chat.util.MessagingUtils
import app.data3.WriteOperation
import com.cyroren.pz.valueobject.NotifyItem

internal class PelneTiaFetcher(private val itemRepository: ItemsRepository) :
    MessagingUtils() {
    override suspend fun produce(): List<NotifyItem> {
        if (itemRepository.accountRepository.hasAccount()) {
            val params = mutableMapOf<String, Any?>()
            itemRepository.citiesDao.loadSelection()?.let { city ->
                params["city_id"] = city.id
            }
            val notices = itemRepository.apiService.getPelneTia(params).list
            val items = notices.map { NotifyItem(it.id, true) }
            val itemsDao = itemRepository.itemsDao
            // This write is awaited, so the items are stored before the list is returned.
            performSuspending(itemsDao.database, false, true, WriteOperation(4, itemsDao, items))
            return items
        } else {
            return emptyList()
        }
    }
}
