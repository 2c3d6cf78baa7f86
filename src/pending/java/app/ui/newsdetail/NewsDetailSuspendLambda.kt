package app.ui.newsdetail

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.data2.ContentFetcher
import app.paging.PagerWithMeta
import kotlinx.coroutines.flow.emptyFlow

/** The news with the given id, loaded through the view model's repository. */
fun NewsDetailViewModel.newsDetailsFlow(newsId: Long) = ContentFetcher(newsId, newsRepository, 3).createFlow()

/** Paged items of the pager cached in the view model scope, or an empty flow without a pager. */
fun NewsDetailViewModel.cachedItemsFlow(meta: PagerWithMeta?) =
    meta?.pager?.flow?.cachedIn(viewModelScope) ?: emptyFlow()
