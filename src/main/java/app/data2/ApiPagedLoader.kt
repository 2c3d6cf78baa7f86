package app.data2

import androidx.paging.PagingSource
import app.paging.ListPagingSource
import com.cyroren.pz.api.base.BaseListResponse
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The paging sources of one paged list (OffersPagerFactory): each invalidation gets a new
 * ListPagingSource over the same request, and the meta of the first page lands in [meta], which
 * all of them share.
 */
class ApiPagedLoader<T : Any>(
    private val apiCall: suspend (page: Int, limit: Int) -> BaseListResponse<T>,
    private val onItems: (suspend (List<T>) -> List<T>)?,
    private val pageSize: Int?,
    private val onEmpty: (suspend (isEmpty: Boolean) -> Unit)?
) {
    val meta = MutableStateFlow<Any?>(null)

    fun createPagingSource(): PagingSource<Int, T> = ListPagingSource(
        { page: Int, limit: Int ->
            apiCall(page, limit).also { if (page == 1) meta.value = it.meta }
        },
        onItems,
        pageSize,
        onEmpty
    )
}
