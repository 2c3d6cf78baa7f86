package app.data2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemsBlocksResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Pages of an items block (ItemsRepository.createStoreItemsPager): pages are numbered from 1, and
 * the block's list name, which comes with each page, is published in [retryState] from the
 * first one.
 */
class DeliveryListener(
    private val apiCall: suspend (page: Int, limit: Int) -> ItemsBlocksResponse<Item>,
    private val onItems: suspend (List<Item>) -> List<Item>
) : PagingSource<Int, Item>() {

    val retryState = MutableStateFlow<Any?>(null)

    /**
     * Refresh always restarts from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, Item>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Item> = withContext(Dispatchers.IO) {
        try {
            val page = params.key ?: 1
            val response = apiCall(page, params.loadSize)
            if (page == 1) {
                retryState.value = response.listName
            }
            // A page shorter than asked for is the last one.
            val nextKey = if (response.items.size >= params.loadSize) page + 1 else null
            LoadResult.Page(data = onItems(response.items), prevKey = null, nextKey = nextKey)
        } catch (error: Throwable) {
            LoadResult.Error(error)
        }
    }
}
