package app.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import spay.sdk.R
import spay.sdk.bank.SPayBank

/** The no-matching-cards screen's texts, as string resources. */
data class NoMatchingCardsState(val header: Int, val content: Int)

/**
 * The SPay SDK's no-matching-cards screen view model (NoMatchingCardsFragment's): none of the
 * buyer's cards can pay the order, and the screen offers to issue a card in the bank's app or to
 * cancel. Its screen collects [screenState] into the texts, [dialogState] into a notice and
 * [navigationEvents] into the screen's closing.
 */
class NoMatchingCardsViewModel(
    analytics: AnalyticsFacade,
    dataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
) : BaseViewModel(analytics, dataContract, sPaySdkReducer) {

    @JvmField
    val screenState: StateFlow<NoMatchingCardsState> = MutableStateFlow(
        NoMatchingCardsState(R.string.spay_no_matching_cards_header, R.string.spay_no_matching_cards_content)
    )

    /** The notice the screen shows once (a string resource). */
    @JvmField
    val dialogState = MutableStateFlow<OneTimeEvent<Int>?>(null)

    /** Where the screen goes: Event.Close closes it. */
    @JvmField
    val navigationEvents = MutableStateFlow<OneTimeEvent<Event>?>(null)

    fun onLifecycleEvent(event: ScreenLifecycleEvent) = handleEvent(event)

    /**
     * The issue-card tap: a card is issued in the bank's app; without it the screen says so. The
     * cancel tap (and the issue-card tap once the bank's app takes over) closes the screen.
     */
    fun onAction(action: ScreenLifecycleEvent) {
        if (action === ScreenLifecycleEvent.secondary && !SPayBank.isBankAppInstalled()) {
            dialogState.value = OneTimeEvent(R.string.spay_no_matching_cards_bank_app_needed)
        } else {
            navigationEvents.value = OneTimeEvent(Event.Close)
        }
    }
}
