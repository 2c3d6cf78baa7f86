package app.itemdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.OperatorFlow
import app.checkout.SuspendBlock
import app.checkout.SwitchFlow
import app.coroutines.CoroutineLauncher
import app.coroutines.dispatch.DefaultDispatcher
import app.data2.AccountRepository
import app.data2.ItemFeedbackRepository
import app.data2.ItemsRepository
import app.data2.ParametersRepository
import app.data2.RegionsRepository
import app.data2.SessionRepository
import app.main.FlowMapper
import app.ui.search.OutcomeEmitter
import app.search.TransformingFlow
import app.session.FlowSource
import app.session.Flows
import app.session.ReadOnlyValueFlow
import app.session.SharingPolicies
import app.ui.cart.ItemsViewModel
import app.ui.search.WrappedFlow
import app.util.EmptyList
import com.cyroren.pz.valueobject.Resource

class ItemDetailViewModel(
    val itemsRepository: ItemsRepository,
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
    val selectedItem = Flows.mutableValue(null)
    val selectedRegion = Flows.mutableValue(null)
    val isRefreshing = Flows.mutableValue(false)

    // Reloaded whenever the selected item or region changes
    val itemState = Flows.stateIn(
        Flows.transformLatest(
            OperatorFlow(arrayOf<FlowSource>(selectedItem, selectedRegion), 4),
            SuspendBlock(ItemStateStep(this, null), null)
        ),
        CoroutineLauncher.plus(viewModelScope, DefaultDispatcher.INSTANCE),
        SharingPolicies.standard,
        Resource.loading()
    )

    init {
        // Property initializers and init blocks run in declaration order. This block runs after
        // itemState is set, but before relatedState and every property below exist, so it must not
        // touch them.
        clientRepository.searchItems(null)
        Flows.eventFlow(1, 5, null)
    }

    val relatedState = ReadOnlyValueFlow(Flows.mutableValue(Resource.loading()))
    val actionEvents = Flows.eventFlow(1, 4, null)
    /**
     * Each action event starts new feedback work on the latest event. Until the first result
     * arrives, the state stays at loading.
     */
    val feedbackState = Flows.stateIn(
        Flows.transformLatest(actionEvents, DetailFlowStep(null, this, 0)),
        CoroutineLauncher.plus(viewModelScope, DefaultDispatcher.INSTANCE),
        SharingPolicies.standard,
        Resource.loading()
    )
    /**
     * The mutable flow stays private to this class's writes. Observers get it only through the
     * read-only parametersState.
     */
    val parametersFlow = Flows.mutableValue(Resource.loading())
    val parametersState = ReadOnlyValueFlow(parametersFlow)

    /**
     * These three have no initializer. The init below assigns them, and it must come after
     * itemState because every chain starts from it.
     */
    val employeeDiscountViewState: ReadOnlyValueFlow
    val analogsState: ReadOnlyValueFlow
    val itemListState: ReadOnlyValueFlow

    init {
        val regionFlow = Flows.transformLatest(
            FlowMapper(itemState, 3),
            RegionFlowStep(null, regionsRepository, 0)
        )
        val wrappedRegionFlow = WrappedFlow(regionFlow, 5)
        // regionAwareState starts as null. The discount and analogs states are built from it and
        // also start as null, so consumers must handle null until a region-aware value arrives.
        val regionAwareState = Flows.stateIn(
            SwitchFlow(wrappedRegionFlow, this, 17),
            CoroutineLauncher.plus(viewModelScope, DefaultDispatcher.INSTANCE),
            SharingPolicies.standard,
            null
        )
        employeeDiscountViewState = Flows.stateIn(
            Flows.transformLatest(regionAwareState, DetailFlowStep(null, this, 1)),
            CoroutineLauncher.plus(viewModelScope, DefaultDispatcher.INSTANCE),
            SharingPolicies.standard,
            null
        )
        analogsState = Flows.stateIn(
            Flows.transformLatest(regionAwareState, OutcomeEmitter(3, 10, null)),
            CoroutineLauncher.plus(viewModelScope, DefaultDispatcher.INSTANCE),
            SharingPolicies.standard,
            null
        )
        val mappedItemFlow = FlowMapper(itemState, 4)
        val operatorFlow = OperatorFlow(mappedItemFlow, 26)
        val itemListFlow = Flows.transformLatest(
            WrappedFlow(operatorFlow, 5),
            DetailFlowStep(null, this, 2)
        )
        // The list starts as EmptyList rather than null, so the UI can render an empty list before
        // the first load.
        itemListState = Flows.stateIn(
            TransformingFlow(itemListFlow, 4),
            CoroutineLauncher.plus(viewModelScope, DefaultDispatcher.INSTANCE),
            SharingPolicies.standard,
            EmptyList
        )
    }
}
