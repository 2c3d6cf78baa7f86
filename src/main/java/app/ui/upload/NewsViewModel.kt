/*
 * Exposes the news feed to NewsFragment as a state of PagingData that is null until the first
 * pager is available.
 */
package app.ui.upload

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.NewsRepository
import app.data2.RegionFlow
import app.paging.PagerWithMeta
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

/**
 * News list implementation
 */
class NewsViewModel(
  newsRepository: NewsRepository
) : ViewModel() {

  /**
   * The first stateIn starts RegionFlow on first subscription and keeps it in viewModelScope;
   * transformLatest abandons the previous pager's pages when a new one arrives, and cachedIn keeps
   * loaded pages so a re-collecting view gets them without reloading.
   */
  val news = RegionFlow(newsRepository.citiesDao.getStore(), newsRepository, false, 1)
    .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
    .transformLatest { value ->
      // the shared state starts empty, only real values go further: each pager's pages
      if (value != null) emitAll((value as PagerWithMeta).pager.flow.cachedIn(viewModelScope))
    }
    .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
}
