package app.payment

import spay.sdk.api.PaymentResult
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/* The states the SDK's BNPL order screen (BnplOrderFragment) shows, as its view model (CardViewModel) holds them. */

/** The cards that can pay the order: loading, none fits, or one is selected. */
sealed class CardsState2 {
    object Loading : CardsState2()
    object Empty : CardsState2()
    data class Selected(val card: ListOfCardsResponseBody.PaymentToolInfo.Tool) : CardsState2()
}

/** The selected card as its row shows it: none, or one of the cards that can pay in parts. */
sealed class CardUiState {
    object None : CardUiState()

    sealed class MultiBnplCard : CardUiState() {
        data class Card(val card: ListOfCardsResponseBody.PaymentToolInfo.Tool) : MultiBnplCard()
    }
}

/** The bonus block when there is no balance to show: its title. */
data class EmptyCardUi(val title: String)

/** The bonus balance as the bonus block shows it. */
data class BalanceUi(val title: String, val balance: String)

/** The bonus block: no balance, the balance failed to load, loading, or the balance. */
sealed class BalanceState2 {
    data class Empty(val emptyCardUi: EmptyCardUi) : BalanceState2()
    data class Error(val emptyCardUi: EmptyCardUi) : BalanceState2()
    object Loading : BalanceState2()
    data class Success(val balanceUi: BalanceUi) : BalanceState2()
}

/** The order's amount; the pay button works only when there is [onConfirm]. */
data class AmountState(val amount: PaymentListener, val onConfirm: (() -> Unit)?)

/** What the bonuses button shows: whether bonuses are chosen, and whether none can be spent. */
data class SpasiboBonusesButtonData(val selected: Boolean, val isAllBonusesUnavailable: Boolean)

/** The bonuses button: disabled, enabled, hidden, or a new amount of bonuses to show. */
sealed class BonusesButtonState {
    object Disabled : BonusesButtonState()
    data class Enabled(val spasiboBonusesButtonData: SpasiboBonusesButtonData) : BonusesButtonState()
    object Hidden : BonusesButtonState()
    data class ManageBonusData(val newBonuses: CharSequence) : BonusesButtonState()
}

/** The BNPL plan's graph: shown or not, failed, its rows, loading, or as the screen starts. */
sealed class GraphState2 {
    data class Idle(val hasPlan: Boolean) : GraphState2()
    object Error : GraphState2()
    data class Success(val graphBnpl: List<GraphItem>) : GraphState2()
    object Loading : GraphState2()
    object ParentState : GraphState2()
}

/** The screen's alert: none, or one with its texts. */
sealed class BnplDialogState {
    object Hide : BnplDialogState()
    data class Show(
        val title: String?,
        val contentTest: String?,
        val positiveText: String?,
        val negativeText: String?,
    ) : BnplDialogState()
}

/** A value handed out once: [consume] gives it the first time and null after. */
class Consumable<T>(private val value: T) {
    private var consumed = false

    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return value
    }
}

/** How a payment ended, as the order screen's pay button follows it. */
sealed class PaymentFinishResult {
    data class OnError(val result: PaymentResult) : PaymentFinishResult()
    object OnLoading : PaymentFinishResult()
    object OnSuccess : PaymentFinishResult()
    object OnCancel : PaymentFinishResult()
}

/** The payment's outcome as the order screen reads it; null while there is none. */
fun PaymentResult?.toResult(): PaymentFinishResult? = when (this) {
    PaymentResult.Success -> PaymentFinishResult.OnSuccess
    PaymentResult.Processing -> PaymentFinishResult.OnLoading
    PaymentResult.Cancel -> PaymentFinishResult.OnCancel
    PaymentResult.Error -> PaymentFinishResult.OnError(this)
    null -> null
}

/** The BNPL order screen's actions, handed to the SDK's reducer. */
sealed interface BnplOrderAction {
    object BnplSelection : BnplOrderAction
    object CardSelection : BnplOrderAction
    object BonusClick : BnplOrderAction
    object Cancel : BnplOrderAction
    data class AmountSwipe(val position: Int) : BnplOrderAction
}
