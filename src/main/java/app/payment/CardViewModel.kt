package app.payment

import kotlinx.coroutines.flow.MutableStateFlow
import spay.sdk.api.PaymentResult

/**
 * The view model of the SDK's BNPL order screen (BnplOrderFragment): the order's amount, the cards
 * that can pay it, the BNPL button and plan, the bonuses, hints and alerts the screen shows, and
 * the screen's actions, which go to the SDK's reducer. The bank sends no order here, so the states
 * keep their starting values and no payment runs.
 */
class CardViewModel(
    analytics: AnalyticsFacade,
    dataContract: SPayDataContract,
    private val reducer: SPaySdkReducer,
) : BaseViewModel(analytics, dataContract, reducer) {

    val bnplState = MutableStateFlow<BnplTextData?>(null)
    val cardsState = MutableStateFlow<CardsState2>(CardsState2.Loading)
    val userState = MutableStateFlow<UserData?>(null)
    val balanceState = MutableStateFlow<BalanceState2?>(null)
    val amountState = MutableStateFlow<AmountState?>(null)
    val bonusState = MutableStateFlow<BonusesButtonState>(BonusesButtonState.Hidden)
    val hintsState = MutableStateFlow<List<HintHelperItem>?>(null)
    val graphState = MutableStateFlow<GraphState2?>(GraphState2.ParentState)
    val dialogState = MutableStateFlow<Consumable<BnplDialogState>?>(null)
    val selectedCardState = MutableStateFlow<CardUiState>(CardUiState.None)
    val paymentState = MutableStateFlow<PaymentResult?>(null)

    /** The step of the payment flow the screen reported last (its start and stop). */
    val step = MutableStateFlow<StepSet?>(null)

    fun setStep(step: StepSet) {
        this.step.value = step
    }

    /** Pays the order when its amount can be confirmed. */
    fun onPayClick() {
        amountState.value?.onConfirm?.invoke()
    }

    fun onCancelClick() = reducer.send(BnplOrderAction.Cancel)

    fun onBnplSelection() = reducer.send(BnplOrderAction.BnplSelection)

    fun onCardSelection() = reducer.send(BnplOrderAction.CardSelection)

    fun bonusClick() = reducer.send(BnplOrderAction.BonusClick)

    fun onAmountSwipe(position: Int) = reducer.send(BnplOrderAction.AmountSwipe(position))

    /** A closed hint leaves the list; other events go to the reducer. */
    fun onEvent(event: Any) {
        if (event is OnCloseHintClickEvent) {
            hintsState.value = hintsState.value?.minus(event.item)
        } else {
            reducer.send(event)
        }
    }

    /** Bonuses can be spent when the bonuses button is shown. */
    fun isSpasiboAvailable(): Boolean = bonusState.value != BonusesButtonState.Hidden

    companion object {
        /** The view model's delegated properties, as the SDK's combiners read them: it has none. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = emptyArray()
    }
}
