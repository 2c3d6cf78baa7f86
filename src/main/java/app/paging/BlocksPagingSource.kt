/*
 * Loads pages for Paging 3 by turning an item offset key into a 1-based remote page number,
 * dropping items already shown, and optionally transforming the page. Keys only move forward, and
 * refresh always restarts from offset zero. The first page also publishes the response's list name
 * to retryState.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyroren.pz.valueobject.ItemsBlocksResponse
import app.data2.ListSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

abstract class BlocksPagingSource<T : Any>(val fetchPage: suspend (Int, Int) -> ItemsBlocksResponse<T>,
                                                        val afterLoad: ListSaver<T>?) : PagingSource<Int, T>() {
    val retryState = MutableStateFlow<Any?>(null)

    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> = withContext(Dispatchers.IO) {
        try {
            var list: List<T>
            val pageStartOffset = params.key ?: 0
            val pageSize = params.loadSize
            // Example: key 45 with loadSize 20 requests page 3 (items 40 to 59) and drops its
            // first 5 items.
            val localOffset = pageStartOffset % pageSize
            val remotePageOffset = pageStartOffset / pageSize
            val response = fetchPage.invoke(remotePageOffset + 1, pageSize)
            val responseSize = response.items.size
            list = if (localOffset > 0) {
                response.items.drop(localOffset)
            } else {
                response.items
            }
            // nextKey is taken before afterLoad runs, so offsets count server items rather than
            // transformed ones.
            val nextKey = pageStartOffset + list.size
            list = afterLoad?.invoke(list) ?: list
            if (pageStartOffset == 0) {
                retryState.value = response.listName
            }
            // A page shorter than pageSize is treated as the last one.
            val hasNextPage = responseSize != 0 && responseSize >= pageSize
            LoadResult.Page(data = list, nextKey = if (hasNextPage) nextKey else null, prevKey = null)
        } catch (exception: Throwable) {
            LoadResult.Error(exception)
        }
    }
}
