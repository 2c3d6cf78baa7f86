/*
 * Exposes the offers pager's stream as a StateFlow of Seasonal paging data for SeasonalFragment,
 * which holds null until the first PagingData arrives.
 */
package app.legal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.data2.OffersPagerFactory
import com.cyroren.pz.valueobject.Seasonal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

class SeasonalViewModel

@Inject
constructor(specialsRepository: OffersPagerFactory) : ViewModel() {

	// The first stateIn shares the pager flow from its first subscriber on and never stops.
	// transformLatest caches each new PagingData in viewModelScope and drops work on the previous
	// one. The second stateIn keeps the latest value for collectors that come back, such as after
	// the view is recreated.
	@OptIn(ExperimentalCoroutinesApi::class)
	val state: StateFlow<PagingData<Seasonal>?> =
		(specialsRepository.getPager().pager.flow as Flow<PagingData<Seasonal>?>)
			.filterNotNull()
			.stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
			.transformLatest { pagingData ->
				if (pagingData != null) {
					emitAll(flowOf(pagingData).cachedIn(viewModelScope))
				}
			}
			.stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)
}
