/*
 * The SPay SDK's loading screen view model (LoadingFragment's), built over what DependencyGraph's
 * loadingFactory holds (analytics, shared payment data, payment session). It shows the session's
 * local id; no file tells a loading text, so the screen shows the logo and loader alone.
 */
package app.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LoadingViewModel(
    analytics: AnalyticsFacade,
    dataContract: SPayDataContract,
    val session: PaymentSession,
) : BaseViewModel(analytics, dataContract, ResultChannel()) {

    /** The text shown under the loader while the order loads: none. */
    val orderState: StateFlow<UiText?> = MutableStateFlow(null)

    /** The local session id shown on the screen, once the session has one. */
    val orderStatusFlow: StateFlow<String?> = MutableStateFlow((session as? SPayPaymentSession)?.localSessionId)
}
