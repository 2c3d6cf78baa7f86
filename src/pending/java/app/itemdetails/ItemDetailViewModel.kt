package app.itemdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.OperatorFlow
import app.checkout.SuspendBlock
import app.checkout.SwitchFlow
import app.data2.AccountRepository
import app.data2.ItemFeedbackRepository
import app.data2.ItemsRepository
import app.data2.ParametersRepository
import app.data2.RegionsRepository
import app.data2.SessionRepository
import app.main.FlowMapper
import app.ui.search.OutcomeEmitter
import app.search.TransformingFlow
import app.ui.cart.ItemsViewModel
import app.ui.search.WrappedFlow
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.plus

class ItemDetailViewModel(
    itemsRepository: ItemsRepository,
    itemsFeedbackRepository: ItemFeedbackRepository,
    regionsRepository: RegionsRepository,
    accountRepository: AccountRepository,
    parametersRepository: ParametersRepository,
    clientRepository: SessionRepository,
    savedStateHandle: SavedStateHandle,
) : ItemsViewModel(
    accountRepository,
    regionsRepository,
    itemsRepository,
    parametersRepository,
    savedStateHandle
) {
    /**
     * Both selections start as null. itemState reads them together, so changing either one starts
     * a new item load.
     */
    val selectedItem = MutableStateFlow<Any?>(null)
    val selectedRegion = MutableStateFlow<Any?>(null)
    val isRefreshing = MutableStateFlow(false)

    // Reloaded whenever the selected item or region changes
    val itemState =
        OperatorFlow(arrayOf<Flow<*>>(selectedItem, selectedRegion), 4)
            .transformLatest(
            SuspendBlock(FilterUpdateLambda(this))
        ).stateIn(
        viewModelScope + Dispatchers.Default,
        SharingStarted.Lazily,
        Resource.loading<Any?>()
    )

    init {
        // Property initializers and init blocks run in declaration order. This block runs after
        // itemState is set, but before relatedState and every property below exist, so it must not
        // touch them.
        clientRepository.searchItems(null)
        MutableSharedFlow<Any?>(1, 5)
    }

    val relatedState = MutableStateFlow<Any?>(Resource.loading<Any?>()).asStateFlow()
    val actionEvents = MutableSharedFlow<Any?>(1, 4)
    /**
     * Each action event starts new feedback work on the latest event. Until the first result
     * arrives, the state stays at loading.
     */
    val feedbackState =
        actionEvents.transformLatest(ItemDataLambda(0, this)).stateIn(
        viewModelScope + Dispatchers.Default,
        SharingStarted.Lazily,
        Resource.loading<Any?>()
    )
    /**
     * The mutable flow stays private to this class's writes. Observers get it only through the
     * read-only parametersState.
     */
    val parametersFlow = MutableStateFlow<Any?>(Resource.loading<Any?>())
    val parametersState = parametersFlow.asStateFlow()

    /**
     * These three have no initializer. The init below assigns them, and it must come after
     * itemState because every chain starts from it.
     */
    val employeeDiscountViewState: StateFlow<Any?>
    val analogsState: StateFlow<Any?>
    val itemListState: StateFlow<Any?>

    init {
        val regionFlow =
            FlowMapper(itemState, 3).transformLatest(
            ResourceLambda(0, regionsRepository)
        )
        val wrappedRegionFlow = WrappedFlow(regionFlow, 5)
        // regionAwareState starts as null. The discount and analogs states are built from it and
        // also start as null, so consumers must handle null until a region-aware value arrives.
        val regionAwareState =
            SwitchFlow(wrappedRegionFlow, this, 17).stateIn(
            viewModelScope + Dispatchers.Default,
            SharingStarted.Lazily,
            null
        )
        employeeDiscountViewState =
            regionAwareState.transformLatest(ItemDataLambda(1, this)).stateIn(
            viewModelScope + Dispatchers.Default,
            SharingStarted.Lazily,
            null
        )
        analogsState =
            regionAwareState.transformLatest(OutcomeEmitter(3, 10, null)).stateIn(
            viewModelScope + Dispatchers.Default,
            SharingStarted.Lazily,
            null
        )
        val mappedItemFlow = FlowMapper(itemState, 4)
        val operatorFlow = OperatorFlow(mappedItemFlow, 26)
        val itemListFlow =
            WrappedFlow(operatorFlow, 5).transformLatest(
            ItemDataLambda(2, this)
        )
        // The list starts as an empty list rather than null, so the UI can render an empty list
        // before the first load.
        itemListState =
            TransformingFlow(itemListFlow, 4).stateIn(
            viewModelScope + Dispatchers.Default,
            SharingStarted.Lazily,
            emptyList<Any?>()
        )
    }
}
