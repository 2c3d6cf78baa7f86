package app.payment

/**
 * The view model of the bonus-payment error screen (PayBonusesErrorFragment);
 * ScreenViewModelProvider builds it (index 4). Its actions go to the SDK's reducer: back to the
 * main screen, or to the BNPL screen again.
 */
class PayBonusesViewModel(
    analytics: AnalyticsFacade,
    settings: PaymentSdkSettings,
    @JvmField val reducer: SPaySdkReducer,
    screenEffect: ScreenEffect,
) : BaseViewModel(analytics, settings, reducer) {

    /** Back to the main screen; [needUpdateBinding] when the card's binding must be updated first. */
    fun navigateToMain(needUpdateBinding: Boolean) = reducer.send(ChangeState(needUpdateBinding))

    /** The screen asks to open the BNPL screen again (openBnplFrom). */
    override fun handleEvent(event: Any) {
        if (event is OpenBnpl) {
            reducer.send(event)
        }
    }
}

/** The name the bonus-payment error screen gives its view model. */
typealias PayBonusesErrorViewModel = PayBonusesViewModel
