package app.binding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.data2.AccountRepository
import app.data2.CitySyncRepository
import app.data2.ItemsRepository
import app.data2.OffersPagerFactory
import app.data2.ParameterRepository
import app.ui.cart.ItemsViewModel
import com.cyroren.pz.valueobject.ItemsSort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

@OptIn(ExperimentalCoroutinesApi::class)
class SpecialsViewModel(
    savedStateHandle: SavedStateHandle,
    accountRepository: AccountRepository,
    val itemsRepository: ItemsRepository,
    parametersRepository: ParameterRepository,
    regionsRepository: CitySyncRepository,
    val specialsRepository: OffersPagerFactory
) : ItemsViewModel(accountRepository, regionsRepository, itemsRepository, parametersRepository, savedStateHandle) {

    /**
     * No replay: an id emitted while nothing collects is lost.
     */
    val specialIds = MutableSharedFlow<Long>(0, 1)

    val refreshEvents = MutableSharedFlow<Unit>(0, 1)

    // reloads the special whenever a new id arrives or a refresh is requested
    val specialResource = specialIds.transformLatest { id ->
        emitAll(refreshEvents.transformLatest { emitAll(specialsRepository.getSpecial(id)) })
    }

    /**
     * Resources with null data are dropped, so pagers are only built for a loaded special. A newer
     * special or a sort change replaces the pager. The Lazily start begins on the first subscriber
     * and never stops.
     */
    private val specialPagers = specialResource
        .map { it.data }
        .filter { it != null }
        .map { it!! }
        .transformLatest { special ->
            emitAll(itemsSort.transformLatest { sort -> emit(createItemsPager(special, sort)) })
        }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)

    /**
     * cachedIn keeps loaded pages across re-collection. A null pager yields an empty flow.
     */
    val items = specialPagers
        .transformLatest { emitAll(it?.pager?.flow?.cachedIn(viewModelScope) ?: emptyFlow()) }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)

    val meta = specialPagers
        .transformLatest { emit(it?.meta) }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)

    /**
     * Only the string "true", ignoring case, enables prices. Null or any other value gives false.
     * The Eagerly start fetches it at construction.
     */
    val showPrices = parametersRepository.getParameter("SHOW_PRICES_PREFIX")
        .map { it?.toBoolean() == true }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, false)

    init {
        // Sets the default sort before the first pager is built.
        sortState = ItemsSort("sort", "Сначала популярные", true)
    }

}
