/*
 * Loads search results by item offset, maps each raw item into a SearchResponseWrapper and
 * optionally transforms the list. The first load also publishes the response's metadata and
 * suggestions into two state flows.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.data2.ItemsSearchCall2
import app.data2.ListSaver
import com.cyroren.pz.valueobject.SearchResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

abstract class SearchPagingSource(
    val fetchPage: ItemsSearchCall2,
    val transform: ListSaver<SearchResponseWrapper>?,
) : PagingSource<Int, SearchResponseWrapper>() {

    /**
     * Both flows are written only by a load at offset 0, so later pages never overwrite them.
     */
    val metaState = MutableStateFlow<Any?>(null)
    val suggestionsState = MutableStateFlow<Any?>(emptyList<Any>())

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchResponseWrapper> {
        return withContext(Dispatchers.IO) {
            try {
                // The key is an item offset; server pages are 1-based.
                val position = params.key ?: 0
                val loadSize = params.loadSize

                // Example: position 45, loadSize 20 gives page 2 and skip 5, so server page 3
                // (items 40–59) is fetched and five are dropped.
                val page = position / loadSize
                val skip = position % loadSize

                val response = fetchPage(page + 1, loadSize)
                val size = response.list.size

                val pageItems = if (skip > 0) response.list.drop(skip) else response.list
                val mapped = pageItems.map { SearchResponseWrapper(it) }

                val pos = position + mapped.size
                // A short or empty server page ends paging; otherwise the next key is this offset
                // plus the items actually kept.
                val nextKey = if (size == 0 || size < loadSize) null else pos

                val finalList = if (transform == null) mapped else transform(mapped)

                if (position == 0) {
                    metaState.value = response.meta
                    suggestionsState.value = response.suggestions
                }

                // The previous key is always null, so the list only grows forward from its first
                // offset.
                LoadResult.Page(finalList, null, nextKey)
            } catch (e: Throwable) {
                LoadResult.Error(e)
            }
        }
    }

    /**
     * With no refresh key, a refresh reloads from offset 0 in load, which publishes the metadata
     * again.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchResponseWrapper>): Int? = null
}
