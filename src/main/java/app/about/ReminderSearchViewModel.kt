package app.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.data2.CitySyncRepository
import app.data2.ItemsRepository
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ReminderSearchViewModel(
    regionsRepository: CitySyncRepository,
    val itemsRepository: ItemsRepository,
) : ViewModel() {

    val queryFlow = MutableSharedFlow<String>(
        extraBufferCapacity = 1,
    )

    /**
     * Each city emission restarts the query stream, and each query emission builds a new pager for
     * that city's id.
     */
    val regions = regionsRepository.citiesDao.getStore()
        .asLiveData()
        .switchMap { city ->
            queryFlow
                .asLiveData()
                .map {
                    itemsRepository
                        .getPopularItemsPagerWithMeta(city?.id)
                }
        }
        .switchMap { pager ->
            pager.pager.flow
                .cachedIn(viewModelScope)
                .asLiveData()
        }
}
