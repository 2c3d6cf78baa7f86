/*
 * Loads one news item for the detail screen and derives from it the state the screen observes. The
 * selected id and a reload counter drive newsFlow, and its mapped result is shared once, then
 * split into a paging flow and a title flow. A separate flow reports the show-prices parameter.
 * The derived flows run in viewModelScope on Dispatchers.IO.
 */
package app.ui.newsdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.OperatorFlow
import app.data2.AccountRepository
import app.data2.NewsRepository
import app.data2.ItemsRepository
import app.data2.ParametersRepository
import app.data2.RegionsRepository
import app.home.MappedFlow
import app.search.SourceFlow
import app.transforms.SuspendTransform
import app.ui.cart.ItemsViewModel
import app.ui.search.OutcomeEmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import app.paging.PagerWithMeta
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

class NewsDetailViewModel(
    accountRepository: AccountRepository,
    regionsRepository: RegionsRepository,
    parametersRepository: ParametersRepository,
    val newsRepository: NewsRepository,
    itemsRepository: ItemsRepository,
    savedStateHandle: SavedStateHandle,
) : ItemsViewModel(accountRepository, regionsRepository, itemsRepository, parametersRepository, savedStateHandle) {

    /**
     * The id of the news shown; null until the screen sets it from its arguments.
     */
    val favoriteState = MutableStateFlow<Long?>(null)

    /** Bumped by [retry], so the same news is loaded again. */
    private val reloads = MutableStateFlow(0)

    /**
     * combine re-emits the id whenever either input changes. A StateFlow drops an equal value, so
     * setting the same id again does not reload. Moving reloads from 0 to 1 re-emits id 42 as 42,
     * and transformLatest cancels the load still running for the earlier emission.
     */
    val newsFlow = combine(favoriteState.filterNotNull(), reloads) { id, _ -> id }.transformLatest { emitAll(newsDetailsFlow(it as Long)) }

    val pagingFlow: StateFlow<Any?>
    val titleFlow: StateFlow<Any?>
    val showPricesFlow: StateFlow<Boolean>

    init {
        // Shared source for the paging and title flows, collected off the main thread.
        val news = MappedFlow(SourceFlow<Any?>(newsFlow, 2), 17).filterNotNull()
            .mapLatest(SuspendTransform(this, null, 18))
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
        // Lazily starts on the first collector and keeps running afterward. It holds null until
        // news arrives, and each new news value cancels the items flow of the previous one.
        pagingFlow = news.transformLatest { emitAll(cachedItemsFlow(it as PagerWithMeta?)) }
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
        titleFlow = news.transformLatest(OutcomeEmitter(3, 4, null))
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
        // Eagerly starts collecting at construction, so a value is ready before the screen
        // subscribes. It holds false until the first parameter arrives.
        showPricesFlow = MappedFlow(SourceFlow<Any?>(parametersRepository.observeParameters("SHOW_PRICES_PREFIX"), 0), 1)
            .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, false) as StateFlow<Boolean>
    }

    /** The retry button of a failed load: the news is loaded again. */
    fun retry() {
        reloads.value++
    }
}
