/*
 * Loads one article once an id is set, then exposes its paged content and related items. Each id
 * or retry starts a ContentFetcher flow, and finished results that carry data become an
 * ArticleState. That state pairs the article with a Pager over ArticleDataSource. article and
 * relatedItems both read this one shared state, and all three are started lazily in viewModelScope
 * on Dispatchers.IO.
 */
package app.articledetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.data2.AccountRepository
import app.data2.ArticlesRepository
import app.data2.ItemsRepository
import app.data2.ContentFetcher
import app.data2.ParametersRepository
import app.data2.RegionsRepository
import app.ui.cart.ItemsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

class NewsDetailViewModel(
    private val articlesRepository: ArticlesRepository,
    accountRepository: AccountRepository,
    regionsRepository: RegionsRepository,
    parametersRepository: ParametersRepository,
    itemsRepository: ItemsRepository,
    savedStateHandle: SavedStateHandle
) : ItemsViewModel(
    accountRepository,
    regionsRepository,
    itemsRepository,
    parametersRepository,
    savedStateHandle
) {
    /**
     * Null until the screen sets it, and filterNotNull below means nothing is fetched before then.
     */
    val articleId = MutableStateFlow<Long?>(null)

    /** Bumped by [retry], so the same article is loaded again. */
    private val reloads = MutableStateFlow(0)

    /**
     * Setting the same id again does not re-emit from a StateFlow, so reloads is combined in to
     * force a new fetch. transformLatest cancels a fetch still running when a newer id or reload
     * arrives.
     */
    val articles = combine(articleId.filterNotNull(), reloads) { id, _ -> id }
        .transformLatest { id ->
            emitAll(
                ContentFetcher(id, articlesRepository, 0).createFlow()
            )
        }


    /**
     * Loading emissions and results without data are dropped, so the state keeps the last loaded
     * article while a reload is in progress.
     */
    private val articleState = articles
        .filter { cacheResult -> !cacheResult.isLoading }
        .map { cacheResult -> cacheResult.data }
        .filterNotNull()
        .mapLatest { article ->
            val pager = Pager(
                config = PagingConfig(pageSize = 40, enablePlaceholders = false)
            ) {
                // Pager calls this factory for each new paging source, for example after a
                // refresh, so every invalidation gets a fresh ArticleDataSource for the same
                // article.
                ArticleDataSource(article, itemsRepository)
            }

            ArticleState(article, pager)
        }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)


    /**
     * Switches to the newest pager's flow whenever the state changes; a null state maps to an
     * empty flow, so the value stays null.
     */
    val article = articleState
        .flatMapLatest { state -> state?.pager?.flow?.cachedIn(viewModelScope) ?: emptyFlow() }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)

    /**
     * Emits one value per state, which is null while no state exists or when the detail has no
     * related items.
     */
    val relatedItems = articleState
        .flatMapLatest { state -> flowOf(state?.articleDetail?.relatedItems) }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)

    /** The retry button of a failed load: the article is loaded again. */
    fun retry() {
        // Changing this value makes combine emit the current id again, even when articleId itself
        // is unchanged.
        reloads.value++
    }
}
