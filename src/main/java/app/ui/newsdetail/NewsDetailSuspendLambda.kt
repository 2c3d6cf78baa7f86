package app.ui.newsdetail

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.data2.ContentFetcher
import app.paging.PagerWithMeta
import com.cyroren.pz.valueobject.News
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** The news with the given id, loaded through the view model's repository (news/detail gives a News). */
@Suppress("UNCHECKED_CAST")
fun NewsDetailViewModel.newsDetailsFlow(newsId: Long) = ContentFetcher(newsId, newsRepository, 3).createFlow() as Flow<Resource<News>>

/** Paged items of the pager cached in the view model scope, or an empty flow without a pager. */
fun NewsDetailViewModel.cachedItemsFlow(meta: PagerWithMeta?) =
    meta?.pager?.flow?.cachedIn(viewModelScope) ?: emptyFlow()
