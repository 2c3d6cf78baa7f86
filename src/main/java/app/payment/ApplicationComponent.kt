package app.payment

import kotlinx.coroutines.flow.MutableStateFlow
import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/**
 * The SPay SDK's fraud review hint screen view model (FraudReviewHintFragment's): the bank's
 * anti-fraud check asks the payer to confirm the payment. [uiState] is the bank's verdict, whose
 * form text the screen shows (none until the bank's server sends one); [effects] is what the
 * screen does after a tap. Confirm and cancel go to the SDK's reducer, which carries the payment
 * on or stops it.
 */
class ApplicationComponent(
    analytics: AnalyticsFacade,
    dataContract: SPayDataContract,
    private val sPaySdkReducer: SPaySdkReducer,
) : BaseViewModel(analytics, dataContract, sPaySdkReducer) {

    @JvmField
    val uiState = MutableStateFlow<FraudMonCheckResult?>(null)

    @JvmField
    val effects = MutableStateFlow<OneTimeEvent<FraudScreenEvent>?>(null)

    fun onLifecycleEvent(event: FraudScreenEvent) = handleEvent(event)

    fun navigate(event: FraudScreenEvent) {
        if (event != FraudScreenEvent.OPEN_LINK) sPaySdkReducer.send(event)
        effects.value = OneTimeEvent(event)
    }
}
