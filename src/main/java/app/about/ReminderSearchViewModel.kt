/*
 * Turns the stored city and the typed queries into paged search results for the fragment. Each new
 * pager cancels the scope that cached the previous pager's flow. The new flow is then cached in a
 * fresh child scope of viewModelScope, so only the latest search keeps a live cache.
 */
package app.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.callbacks.LambdaDispatcher
import app.data2.CitySyncRepository
import app.data2.ItemsRepository
import app.paging.PagerWithMeta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ReminderSearchViewModel(
    regionsRepository: CitySyncRepository,
    val itemsRepository: ItemsRepository,
) : ViewModel() {

    /**
     * With no replay, a query emitted while nothing collects is lost. After a city change, results
     * therefore arrive only with the next query.
     */
    val queryFlow = MutableSharedFlow<String>(
        extraBufferCapacity = 1,
    )

    private var pagerScope: CoroutineScope? = null

    /**
     * Each city emission restarts the query stream, and each query emission builds a new search
     * pager for that city's id and the query (LambdaDispatcher kind 7).
     */
    val regions = regionsRepository.citiesDao.getStore()
        .asLiveData()
        .switchMap { city ->
            queryFlow
                .asLiveData()
                .map {
                    LambdaDispatcher(7, this, city).invoke(it) as PagerWithMeta
                }
        }
        .switchMap { pager ->
            pagerScope?.cancel()
            // The Job's parent is viewModelScope's Job, so clearing the view model cancels this
            // scope as well.
            val scope = CoroutineScope(viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job]))
            pagerScope = scope
            pager.pager.flow
                .cachedIn(scope)
                .asLiveData()
        }
}
