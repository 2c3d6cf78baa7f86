package app.payment

import kotlinx.coroutines.flow.MutableStateFlow
import spay.sdk.domain.model.FakeBankAuthData

/**
 * The view model of the SDK's sandbox bank screen (FakeBankFragment), under its R8 name: [uiState]
 * holds the auth data the screen hands on to the payment screen once it is set; until then the
 * screen only shows its texts.
 */
class TabFragmentB(
    analytics: AnalyticsFacade,
    dataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
) : BaseViewModel(analytics, dataContract, sPaySdkReducer) {

    @JvmField
    val uiState = MutableStateFlow<FakeBankAuthData?>(null)
}
