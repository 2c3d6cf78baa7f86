/*
 * Stand-in for the SPay SDK's loading screen view model (LoadingFragment's), which no file of the
 * tree declares, built over what DependencyGraph's loadingFactory holds (analytics, shared payment
 * data, payment session). The bank's payment service behind it can't be had: no order is being
 * loaded here, so the screen gets no loading text and no local session id, and shows only the logo.
 */
package app.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LoadingViewModel(
    analytics: AnalyticsFacade,
    dataContract: SPayDataContract,
    val session: PaymentSession,
) : BaseViewModel(analytics, dataContract, ResultChannel()) {

    /** The text shown under the loader while the order loads: none, as no order is loaded here. */
    val orderState: StateFlow<UiText?> = MutableStateFlow(null)

    /** The local session id shown on the screen: none, as no payment session runs here. */
    val orderStatusFlow: StateFlow<String?> = MutableStateFlow(null)
}
