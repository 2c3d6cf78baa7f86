/*
 * Turns a RegionFlow source into a state flow of article paging data for the list, which is null
 * until a pager is available.
 */
package app.search2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.data2.ArticlesRepository
import app.data2.RegionFlow
import app.paging.PagerWithMeta
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

@OptIn(ExperimentalCoroutinesApi::class)
class ArticlesViewModel(articlesRepository: ArticlesRepository) : ViewModel() {

    /**
     * The first stateIn keeps the latest source. transformLatest cancels the previous pager's flow
     * when a new source arrives, and it caches pages in viewModelScope so they survive collector
     * restarts. Both stateIn calls start on first collection and run on the IO dispatcher.
     */
    val articlesFlow = RegionFlow(articlesRepository.citiesDao.getStore(), articlesRepository, false, 0)
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
        .transformLatest { source ->
            if (source != null) emitAll((source as PagerWithMeta).pager.flow.cachedIn(viewModelScope))
        }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
}
