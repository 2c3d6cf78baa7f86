/*
 * Loads API list pages for Paging 3 with an item offset key that is turned into a 1-based page
 * request, dropping items already seen. An optional pageSize both lowers the request size and caps
 * the total item count, ending paging once the cap is reached. On the first page it publishes
 * response meta to retryState and reports emptiness through onEmpty.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyroren.pz.api.base.BaseListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

open class ListPagingSource<T : Any>(
    private val apiCall: suspend (page: Int, limit: Int) -> BaseListResponse<T>,
    private val onItems: (suspend (List<T>) -> List<T>)?,
    private val pageSize: Int?,
    private val onEmpty: (suspend (isEmpty: Boolean) -> Unit)?
) : PagingSource<Int, T>() {
    val retryState = MutableStateFlow<Any?>(null)

    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> = withContext(Dispatchers.IO) {
        try {
            val pageStartOffset = params.key ?: 0
            // The smaller of the configured pageSize and loadSize is used. For example, pageSize
            // 10 with loadSize 30 requests 10 items per page.
            val pageSize = if (pageSize != null && pageSize < params.loadSize) pageSize else params.loadSize
            val localOffset = pageStartOffset % pageSize
            val remotePageOffset = pageStartOffset / pageSize
            val response = apiCall(remotePageOffset + 1, pageSize)
            val responseSize = response.size
            var list = if (localOffset > 0) {
                response.list.drop(localOffset)
            } else {
                response.list
            }
            val nextKey = pageStartOffset + list.size
            val hasNextPage: Boolean
            // Example: with a cap of 10 and key 0, a full page of 10 gives nextKey 10, which
            // reaches the cap, so no next key is returned. nextKey is computed before the list is
            // trimmed.
            if (this@ListPagingSource.pageSize != null && nextKey >= this@ListPagingSource.pageSize) {
                hasNextPage = false
                list = list.take(this@ListPagingSource.pageSize)
            } else {
                hasNextPage = responseSize != 0 && responseSize >= pageSize
            }
            list = onItems?.invoke(list) ?: list
            if (pageStartOffset == 0) {
                retryState.value = response.meta
                onEmpty?.also {
                    // Emptiness is judged from the offset count before onItems transforms the
                    // list.
                    it(nextKey == 0)
                }
            }
            LoadResult.Page(data = list, nextKey = if (hasNextPage) nextKey else null, prevKey = null)
        } catch (error: Throwable) {
            LoadResult.Error(error)
        }
    }
}
