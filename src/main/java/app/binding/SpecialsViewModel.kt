/*
 * Loads one special offer and pages the items that belong to it, under the sort held in the
 * inherited ItemsViewModel state. The id and code flows feed specialResource, and each loaded
 * Special starts a SearchTask for every sort value. The resulting pager-with-meta becomes
 * specialPagers, from which items and meta are split out as state flows. Every stage uses
 * transformLatest, so a new id, code, special or sort cancels the work done for the old one.
 */
package app.binding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.data2.AccountRepository
import app.data2.CitySyncRepository
import app.data2.ItemsRepository
import app.data2.OffersPagerFactory
import app.data2.SpecialDetailFetcher
import app.paging.PagerWithMeta
import com.cyroren.pz.api.base.Meta
import kotlinx.coroutines.flow.StateFlow
import app.search.SearchTask
import com.cyroren.pz.valueobject.Special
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
import kotlinx.coroutines.coroutineScope

@OptIn(ExperimentalCoroutinesApi::class)
class SpecialsViewModel(
    savedStateHandle: SavedStateHandle,
    accountRepository: AccountRepository,
    itemsRepository: ItemsRepository,
    parametersRepository: ParameterRepository,
    regionsRepository: CitySyncRepository,
    val specialsRepository: OffersPagerFactory
) : ItemsViewModel(accountRepository, regionsRepository, itemsRepository, parametersRepository, savedStateHandle) {

    /**
     * The special's id and code, as the screen reads them from its arguments. The last value is
     * replayed, so one set before the state is collected is still loaded.
     */
    val specialIds = MutableSharedFlow<Long>(1, 1)

    val specialCodes = MutableSharedFlow<String>(1, 1)

    // reloads the special whenever a new id or code arrives
    val specialResource = specialIds.transformLatest { id ->
        emitAll(specialCodes.transformLatest { code -> emitAll(SpecialDetailFetcher(id, code, specialsRepository).createFlow()) })
    }

    /**
     * Emissions without data are dropped, so loading or error states leave the previous pager in
     * place. stateIn starts at null, begins on the first collector and then stays active for the
     * life of viewModelScope.
     */
    private val specialPagers = specialResource
        .map { it.data }
        .filter { it != null }
        .map { it as Special }
        .transformLatest { special ->
            emitAll(sortState.transformLatest(SearchTask(5, this@SpecialsViewModel, special)::invoke))
        }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)

    /**
     * Each pager's flow is cached in a scope that ends when the next pager arrives. A null pager
     * emits nothing, so items keeps its last value.
     */
    val items = specialPagers
        .transformLatest { coroutineScope { emitAll((it as PagerWithMeta?)?.pager?.flow?.cachedIn(this) ?: emptyFlow()) } }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null)

    /**
     * Follows the same route as items but forwards the pager's meta flow; the cast only narrows
     * the type that stateIn produced.
     */
    @Suppress("UNCHECKED_CAST")
    val meta = specialPagers
        .transformLatest { emitAll((it as PagerWithMeta?)?.meta ?: emptyFlow()) }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Lazily, null) as StateFlow<Meta?>

    init {
        // Runs at construction, so this sort is in place before specialPagers is first collected.
        setSort(ItemsSort("sort", "Сначала популярные", true))
    }

}
