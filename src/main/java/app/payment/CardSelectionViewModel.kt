package app.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The card choice screen's view model: whether the rows take clicks, the order sum (firstFlow) and
 * the card list (secondFlow). Both start unset; a card row's click goes to the screen's events.
 */
class CardSelectionViewModel(
    analyticsFacade: AnalyticsFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
) : BaseViewModel(analyticsFacade, sPayDataContract, sPaySdkReducer) {

    val enabledFlow: StateFlow<Boolean> = MutableStateFlow(true)

    val firstFlow: StateFlow<OrderSumState?> = MutableStateFlow(null)

    val secondFlow: StateFlow<CardsListData?> = MutableStateFlow(null)

    override fun handleEvent(event: Any) {
        // Started and Stopped change nothing here.
        if (event is CardEvent.CardClicked) {
            viewModelScope.launch { emit(event) }
        }
    }
}
