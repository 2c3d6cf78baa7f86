package app.transforms

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.data2.FeedPageLoader
import app.data2.ListSaver
import app.paging.ListPagingSource
import app.paging.PagerWithMeta
import app.ui.newsdetail.NewsDetailViewModel
import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.News
import com.cyroren.pz.valueobject.Resource
import kotlin.coroutines.Continuation

/**
 * The news detail's mapLatest step (kind 18): a resource holding the news gets a pager over the
 * news' items (news/items, FeedPageLoader kind 1), ten a page, their flags refreshed from the cart
 * and favourites (ListSaver kind 0), with the paging source's retry state as its meta, as the
 * notifications' pager is built; a resource without the news (loading, failed) gives none.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTransform(
    private val viewModel: NewsDetailViewModel,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        val news = (value as Resource<*>?)?.data as News? ?: return null
        val pagingSource = ListPagingSource(
            FeedPageLoader(news.id, viewModel.itemsRepository, 1) as suspend (Int, Int) -> BaseListResponse<Item>,
            ListSaver<Item>(0, viewModel.itemsRepository),
            null,
            null
        )
        var currentSource = pagingSource
        val pager = Pager(config = PagingConfig(pageSize = 10, initialLoadSize = 10), pagingSourceFactory = {
            currentSource.also { currentSource = ListPagingSource(
                FeedPageLoader(news.id, viewModel.itemsRepository, 1) as suspend (Int, Int) -> BaseListResponse<Item>,
                ListSaver<Item>(0, viewModel.itemsRepository),
                null,
                null
            ) }
        })
        return PagerWithMeta(pager, pagingSource.retryState)
    }
}
