/*
 * Builds every home-screen stream once in init from the injected repositories, and forwards
 * account, regions, items, parameters and saved state to ItemsViewModel. Most streams become
 * StateFlows in viewModelScope on Dispatchers.IO that start on first collection and begin at null.
 * specialsState and mainScreenState instead stop when unsubscribed and begin as a loading
 * Resource. loadingState is the writable tab selection: selectedTab exposes it read-only, and
 * specialsState and specialsItems are built on it. errorBus is a replaying trigger that feeds
 * errorState.
 */
package app.home2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data2.AccountRepository
import app.data2.ApiDependencies
import app.data2.ApiFetcher
import app.data2.AuthPreferences
import app.data2.CityDataSource
import app.data2.NewsRepository
import app.data2.ArticlesRepository
import app.data2.CitySyncRepository
import app.data2.ItemsRepository
import app.data2.ItemsTransform
import app.data2.NotificationRepository
import app.data2.OffersPagerFactory
import app.data2.ParameterRepository
import app.data2.RegionFlow
import app.data2.MainScreenLoader
import app.data2.SessionRepository
import app.data2.UrlTracker
import app.flowops.DerivedFlow
import app.fetch.ErrorResourceFlow
import app.flows.BoundFlow
import app.flows.RepositoryTransform
import app.session.CheckFlow
import app.ui.cart.ItemsViewModel
import app.transforms.CombineTransform
import app.transforms.LatestTransform
import com.cyroren.pz.valueobject.OfferSpecialsTab
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.plus

class HomeViewModel(
    val adRiverRepository: UrlTracker,
    val appRepository: NotificationRepository,
    accountRepository: AccountRepository,
    regionsRepository: CitySyncRepository,
    itemsRepository: ItemsRepository,
    parametersRepository: ParameterRepository,
    clientRepository: SessionRepository,
    specialsRepository: OffersPagerFactory,
    newsRepository: NewsRepository,
    articlesRepository: ArticlesRepository,
    homeBannersRepository: CityDataSource,
    storiesRepository: ApiDependencies,
    savedStateHandle: SavedStateHandle,
    preferencesRepository: AuthPreferences
) : ItemsViewModel(
    accountRepository,
    regionsRepository,
    itemsRepository,
    parametersRepository,
    savedStateHandle
) {

    /**
     * Exposed as properties, like adRiverRepository and appRepository, while the other constructor
     * parameters are only read inside init.
     */
    val clientRepository: SessionRepository = clientRepository
    val settings: AuthPreferences = preferencesRepository

    // --- State flows ---

    val regionState: Flow<Any?>
    val accountState: Flow<Any?>
    val storiesState: Flow<Any?>
    val bannersState: StateFlow<Any?>
    /**
     * Holds the selected tab and starts at null; writing a tab here is what changes selectedTab
     * and the streams built on it.
     */
    val loadingState: MutableStateFlow<OfferSpecialsTab?>
    val selectedTab: StateFlow<OfferSpecialsTab?>
    val specialsState: StateFlow<Any?>
    val specialsItems: Flow<Any?>
    val specialsTabs: StateFlow<Any?>
    val errorBus: MutableSharedFlow<Unit>
    val errorState: StateFlow<Any?>
    val newsState: StateFlow<Any?>
    val articlesState: StateFlow<Any?>
    val checkedState: SharedFlow<Any?>
    val cartItemsState: StateFlow<Any?>
    val cartTotalsState: StateFlow<Any?>
    val mainScreenState: StateFlow<Any?>

    /**
     * The trigger the home screen fires on each resume (errorBus): it rebuilds the specials pager
     * (errorState), so a returning user sees current specials.
     */
    val expirationEvents: MutableSharedFlow<Unit>
        get() = errorBus

    /**
     * Kotlin requires each val declared above without an initializer to be assigned exactly once
     * before init ends, so a new state property needs its assignment in this block.
     */
    init {
        // getStore() is called again for storiesState and for the cart flows, so those streams
        // each get their own result instead of sharing this one.
        val citiesDao = regionsRepository.citiesDao
        val regions = citiesDao.getStore()
        regionState = DerivedFlow(regions, 5).transformLatest(ContentCollector(this, 2))
        accountState = accountRepository.observeAccount().transformLatest(ContentCollector(this, 3))
        val storiesRegions = citiesDao.getStore()
        storiesState = DerivedFlow(storiesRegions, 5).transformLatest(RepositoryTransform(null, storiesRepository, 13))

        val bannersSource = homeBannersRepository.citiesDao.getStore()
        val bannersFlow = BoundFlow(DerivedFlow(bannersSource, 5), homeBannersRepository, 4)
        val dispatcher = Dispatchers.IO
        val started = SharingStarted.Lazily
        // Calling stateIn before and after transformLatest gives all subscribers one shared
        // upstream collection and keeps the latest value for late ones; both calls start at null,
        // so collectors see null before the first real value.
        bannersState = bannersFlow
            .stateIn(viewModelScope + dispatcher, started, null)
            .transformLatest(ContentCollector(this, 4))
            .stateIn(viewModelScope + dispatcher, started, null)

        loadingState = MutableStateFlow(null)
        selectedTab = loadingState.asStateFlow()

        val specialsResource = ApiFetcher(specialsRepository, 3).createFlow()
        // combine emits once both inputs have a value, and selectedTab already holds null, so the
        // first fetch result alone produces output; each later tab change is then combined with
        // the latest resource. Until that first result collectors see Resource.loading, and
        // WhileSubscribed stops the upstream when the last subscriber leaves.
        specialsState = combine(specialsResource, selectedTab, CombineTransform(3, 2, null))
            .stateIn(viewModelScope + dispatcher, SharingStarted.WhileSubscribed(), Resource.loading<Any?>())

        specialsItems = DerivedFlow(loadingState, 5).transformLatest(ItemsTransform(3, itemsRepository, null))

        specialsTabs = flowOf(OffersPagerFactory.createPager(specialsRepository, true))
            .stateIn(viewModelScope + dispatcher, started, null)
            .transformLatest(ContentCollector(this, 5))
            .stateIn(viewModelScope + dispatcher, started, null)

        // Replays the last trigger so new collectors load immediately
        val trigger = MutableSharedFlow<Unit>(replay = 1)
        // With replay 1, tryEmit stores the value in the replay cache and returns true even when
        // there are no subscribers, so nothing suspends here in the constructor.
        trigger.tryEmit(Unit)
        errorBus = trigger

        // Each Unit later pushed to errorBus, which is also exposed as expirationEvents, reaches
        // BoundFlow as a new upstream value; transformLatest abandons any work still running for
        // the previous value.
        errorState = BoundFlow(errorBus, specialsRepository, 13)
            .stateIn(viewModelScope + dispatcher, started, null)
            .transformLatest(ContentCollector(this, 6))
            .stateIn(viewModelScope + dispatcher, started, null)

        val newsRegions = newsRepository.citiesDao.getStore()
        newsState = RegionFlow(newsRegions, newsRepository, true, 1)
            .stateIn(viewModelScope + dispatcher, started, null)
            .transformLatest(ContentCollector(this, 7))
            .stateIn(viewModelScope + dispatcher, started, null)

        val articlesRegions = articlesRepository.citiesDao.getStore()
        articlesState = RegionFlow(articlesRegions, articlesRepository, true, 0)
            .stateIn(viewModelScope + dispatcher, started, null)
            .transformLatest(ContentCollector(this, 8))
            .stateIn(viewModelScope + dispatcher, started, null)

        val account = accountRepository.observeAccount()
        val accountFlow = DerivedFlow(account, 12).transformLatest(ContentCollector(this, 0))
        // shareIn with replay 0 stores nothing, so a subscriber gets only values emitted after it
        // joins, unlike the StateFlows here, which hand over their current value.
        checkedState = CheckFlow(accountFlow as Flow<Resource<Any?>>, ErrorResourceFlow())
            .shareIn(viewModelScope + dispatcher, SharingStarted.WhileSubscribed(), 0)

        val cartRegions = citiesDao.getStore()
        // This single StateFlow feeds both cartItemsState and cartTotalsState, so the BoundFlow
        // upstream is collected once for the two of them.
        val cartItemsFlow = BoundFlow(DerivedFlow(cartRegions, 5), itemsRepository, 14)
            .stateIn(viewModelScope + dispatcher, started, null)
        cartItemsState = cartItemsFlow
            .transformLatest(ContentCollector(this, 1))
            .stateIn(viewModelScope + dispatcher, started, null)
        cartTotalsState = cartItemsFlow
            .transformLatest(LatestTransform(3, 3, null))
            .stateIn(viewModelScope + dispatcher, started, null)

        mainScreenState = MainScreenLoader(appRepository, 1).createFlow()
            .stateIn(viewModelScope + dispatcher, SharingStarted.WhileSubscribed(), Resource.loading<Any?>())
    }
}
