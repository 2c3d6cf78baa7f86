/*
 * Fetches one page of item blocks for a fixed city; as a suspend function value, callers page by
 * invoking it with a page and a size.
 */
package app.data2

import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemsBlocksResponse

class ItemsBlockFetcher(
    private val cityId: Long,
    private val repository: ItemsRepository
) : suspend (Int, Int) -> ItemsBlocksResponse<Item> {
    override suspend operator fun invoke(page: Int, pageSize: Int): ItemsBlocksResponse<Item> =
        repository.apiService.getItemsBlock(
            mapOf(
                "city_id" to cityId,
                "page" to page,
                "count" to pageSize
            )
        )
}
