package app.ui.cart

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.data2.ItemsRepository
import app.data2.ListSaver
import app.paging.ListPagingSource
import app.paging.PagerWithMeta
import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import kotlin.coroutines.Continuation

/**
 * The ordered items list's pager (ItemsFlowLambda 4, for OrderedItemsViewModel): for each value of
 * the account's signed-in flag, a new pager over the items of the user's orders ("orders/items") in
 * region [id], with the screen's sort, filters and price filter. Like the other item lists, the
 * pages get their item flags refreshed and the first page's meta (sorts, filters, prices) is kept
 * in the source's retryState.
 */
class CartItemsLambda(
    private val id: Long,
    private val price: ItemsPrice?,
    private val sort: ItemsSort?,
    private val repository: ItemsRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val filters: List<*>,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(signedIn: Any?): Any? {
        val config = PagingConfig(pageSize = 10, initialLoadSize = 10)
        val orderedItems: suspend (Int, Int) -> BaseListResponse<Item> = { page, count ->
            val params = mutableMapOf<String, Any?>()
            params["city_id"] = id
            val favoriteStores = repository.storesDao.loadAll()
            if (favoriteStores.isNotEmpty()) params["favorite_stores"] = favoriteStores
            // A sort with an empty key is no sort, as in the other item lists.
            if (sort != null && sort.key.isNotEmpty()) params["sorts"] = sort
            // Only the checked facets are sent, by parameter.
            val checked = filters.filterIsInstance<FilterFacet>().filter { it.hasChecked }.map { it.parameter }
            if (checked.isNotEmpty()) params["filters"] = checked
            if (price != null) params["prices"] = price
            params["page"] = page
            params["count"] = count
            params["includes"] = mapOf("total" to true, "sorts" to true, "filters" to true, "prices" to true)
            repository.apiService.getOrderedItems(params)
        }
        val pagingSource = ListPagingSource(orderedItems, ListSaver(1, repository), null, null)
        var currentSource = pagingSource
        val itemsPager = Pager(config, null) {
            currentSource.also { currentSource = ListPagingSource(orderedItems, ListSaver(1, repository), null, null) }
        }
        return PagerWithMeta(itemsPager, pagingSource.retryState)
    }
}
