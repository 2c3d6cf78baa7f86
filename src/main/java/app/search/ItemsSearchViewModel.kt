package app.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data2.AccountRepository
import app.data2.AuthPreferences
import app.data2.CitySyncRepository
import app.data2.FastItemsLoader
import app.data2.FavoriteStoreRepository
import app.data2.ItemsRepository
import app.data2.ParameterRepository
import app.data3.QueryOperation
import app.ui.cart.ItemsViewModel
import androidx.room.coroutines.createFlow
import app.data2.SearchSuggestionsLambda
import com.cyroren.pz.valueobject.CategorySuggestion
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Suggestion
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class ItemsSearchViewModel @Inject constructor(
    itemsRepository: ItemsRepository,
    accountRepository: AccountRepository,
    regionsRepository: CitySyncRepository,
    parametersRepository: ParameterRepository,
    storesRepository: FavoriteStoreRepository,
    sharedPreferences: AuthPreferences,
    savedStateHandle: SavedStateHandle
) : ItemsViewModel(
    accountRepository,
    regionsRepository,
    itemsRepository,
    parametersRepository,
    savedStateHandle
) {

    /**
     * The query lives in SavedStateHandle under "query", defaulting to "", so it survives process
     * recreation. setQuery writes the same key.
     */
    val queryState: StateFlow<String> = savedStateHandle.getStateFlow("query", "")

    /**
     * Popular sections show only while the query is empty. Typing cancels that stream and emits a
     * single empty success instead.
     */
    val categorySuggestionsFlow =
        queryState
            .flatMapLatest { if (it.isNotEmpty()) flowOf(Resource.success()) else itemsRepository.popularSectionsFlow() }

    /**
     * The same rule applies: lite items show only for an empty query.
     */
    val fastItemsFlow = queryState
        .flatMapLatest {
            if (it.isNotEmpty()) {
                flowOf(Resource.success())
            } else {
                itemsRepository.liteItemsFlow()
            }
        }

    /**
     * The nested flatMapLatest reruns the search for the current query when the region changes. A
     * new query cancels both levels. An empty query empties the list.
     */
    val searchAllResultFlow = queryState.flatMapLatest { query ->
        regionsState.flatMapLatest repeatSearch@{
            if (query.isEmpty()) return@repeatSearch flowOf(Resource.success())
            else return@repeatSearch FastItemsLoader((it as Number).toLong(), query, itemsRepository).createFlow()
        }
    }

    /** The server's categories for the typed query (none under 3 characters), for the category section. */
    val categoriesFlow = queryState.flatMapLatest { SearchSuggestionsLambda(it, itemsRepository).createFlow() }

    private val searchCategoryChannel = MutableSharedFlow<CategorySuggestion>(extraBufferCapacity = 1)
    val searchCategoryFlow = searchCategoryChannel.asSharedFlow()

    /**
     * DROP_OLDEST means tryEmit never fails. When the buffer is full, the newest item replaces the
     * queued one.
     */
    private val searchFastChannel =
        MutableSharedFlow<Item>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val searchFastFlow = searchFastChannel.asSharedFlow()

    /**
     * combine emits only after all four sources have each emitted at least once.
     */
    val uiStateFlow = combine(
        searchCategoryChannel,
        searchFastChannel,
        searchAllResultFlow,
        queryState
    ) { _, _, _, _ ->

    }

    init {

        // Eagerly starts collecting at once on Dispatchers.Default and keeps going until
        // viewModelScope is cancelled.
        MappedSourceFlow(storesRepository.observeFavorites(), 4)
            .stateIn(viewModelScope + Dispatchers.Default, SharingStarted.Eagerly, emptyList())
    }

    fun submitCategoryQuery(query: String) {
        // An empty query is no search, so the history keeps no blank row.
        if (query.isEmpty()) return
        viewModelScope.launch {
            val category = itemsRepository.checkAndGetLoadedCategory(query)
            // If no loaded category matches, a suggestion is built from the raw query, then read
            // back as the last saved suggestion.
            val insertedCategory = when {
                category == null -> {
                    itemsRepository.saveSuggest(createCategorySuggestFromItem(null, query), true)
                    itemsRepository.checkAndGetLastSuggest()
                }
                else -> itemsRepository.saveSuggest(createCategorySuggestFromItem(category), true)
            }

            // Uses default overflow, so the result is dropped if an earlier one is still queued.
            searchCategoryChannel.tryEmit(insertedCategory)
        }
    }

    fun submitFastQuery(query: String) {
        viewModelScope.launch {
            val suggestion = itemsRepository.checkSuggests(query)
            // An item suggestion is saved only when none exists yet for this query.
            if (suggestion.isEmpty()) {
                val item = itemsRepository.checkAndGetLoadedItem(query)
                itemsRepository.saveSuggest(createCategorySuggestFromItem(item), false)
                if (item != null) searchFastChannel.tryEmit(item)
            }
        }
    }

    /** Each load is passed on, even one equal to the last (an empty history, then no hint for a query). */
    private val suggestionsChannel = MutableSharedFlow<Resource<List<Suggestion>>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * The suggestions for the typed query, filled by [loadSuggestions]: the last saved queries of
     * the history (marked fromHistory) while the query is empty, the server's suggestions for it
     * otherwise.
     */
    val suggestionsFlow = suggestionsChannel.asSharedFlow()

    private var suggestionsJob: Job? = null

    /**
     * A newer query cancels the load still running for the previous one. The history follows its
     * table, so a cleared or saved query shows at once. A failed request leaves an error, which
     * the screen ignores.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadSuggestions(query: String) {
        suggestionsJob?.cancel()
        suggestionsJob = viewModelScope.launch {
            try {
                if (query.isEmpty()) {
                    createFlow(itemsRepository.suggestDao.database, false, arrayOf("suggestions"), QueryOperation(4)).collect { rows ->
                        val history = rows as List<Suggestion>
                        history.forEach { it.fromHistory = true }
                        suggestionsChannel.tryEmit(Resource.success(history))
                    }
                } else {
                    suggestionsChannel.tryEmit(Resource.success(itemsRepository.apiService.getSuggestions(query, regionsState.first()).list))
                }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                suggestionsChannel.tryEmit(Resource.error(e))
            }
        }
    }

    fun setQuery(query: String) {
        // Writing the key updates queryState, which restarts every flow built on it.
        savedStateHandle["query"] = query
    }
}
