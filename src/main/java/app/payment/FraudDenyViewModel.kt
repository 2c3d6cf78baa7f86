package app.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/**
 * The SPay SDK's fraud deny screen view model (FraudDenyBlockFragment's): the bank's anti-fraud
 * check declined the payment. [fraudMonCheckResult] is the bank's verdict (none until the bank's
 * server sends one); the screen shows its decline text ([orderStateFlow], its form text when it
 * has no decline text) and the payment session's local id ([localSessionIdTextFlow]).
 */
class FraudDenyViewModel(
    analytics: AnalyticsFacade,
    dataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
) : BaseViewModel(analytics, dataContract, sPaySdkReducer) {

    val fraudMonCheckResult = MutableStateFlow<FraudMonCheckResult?>(null)

    val orderStateFlow: StateFlow<CharSequence?> = fraudMonCheckResult
        .map { it?.formParameters?.textDecline ?: it?.formParameters?.text }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val localSessionIdTextFlow = MutableStateFlow<String?>(null)
}
