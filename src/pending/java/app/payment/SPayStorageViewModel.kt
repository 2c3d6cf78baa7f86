/*
 * Exposes the status of the stored order's session as a state flow, scoped to this view model.
 */
package app.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class SPayStorageViewModel(
    analyticsFacade: AnalyticsFacade,
    sPayDataContract: SPayDataContract,
    eventBus: SPayEventBus?,
    sPaySdkReducer: SPaySdkReducer,
    sPayStorage: SPayStorage,
) : BaseSPayViewModel(analyticsFacade, sPayDataContract, eventBus, sPaySdkReducer) {
    /**
     * Orders without a session are skipped, so the last status stays in place. The value is null
     * until a first session appears, and upstream runs only while subscribed.
     */
    val sessionState = sPayStorage.orderState
        .map { it.session }
        .filterNotNull()
        .map { it.status }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
}
