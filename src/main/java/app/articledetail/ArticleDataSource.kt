package app.articledetail

import app.data2.FeedPageLoader
import app.data2.ItemsRepository
import app.data2.ListSaver
import app.paging.ListPagingSource
import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.Article
import com.cyroren.pz.valueobject.Item

/**
 * The items of an article (articles/items, FeedPageLoader kind 0), page by page, with their
 * flags refreshed from the cart and favourites (ListSaver kind 0). The pager makes a new one on
 * each invalidation.
 */
@Suppress("UNCHECKED_CAST")
class ArticleDataSource(article: Any, repository: ItemsRepository) : ListPagingSource<Item>(
    FeedPageLoader((article as Article).id, repository, 0) as suspend (Int, Int) -> BaseListResponse<Item>,
    ListSaver(0, repository),
    null,
    null
)
