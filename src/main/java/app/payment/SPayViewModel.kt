/*
 * A view model that turns SDK data into config state and forwards navigation actions to the
 * reducer as events.
 */
package app.payment

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.transformLatest
import app.session.SessionInfo

internal class SPayViewModel(
    analyticsFacade: AnalyticsFacade,
    sPayDataContract: SPayDataContract,
    private val sPaySdkReducer: SPaySdkReducer,
    sPaySdkConfigRepository: SPaySdkConfigRepository,
    val sessionInfo: SessionInfo?
) : BaseViewModel(
    analyticsFacade,
    sPayDataContract,
    sPaySdkReducer
) {

    /**
     * transformLatest cancels a pending getConfig call when new data arrives, so only the config
     * for the newest data is emitted.
     */
    val state = sPayDataContract.flow.asStateFlow().transformLatest { data ->
        emit(sPaySdkConfigRepository.getConfig(data))
    }

    fun dispatchAction(action: SPaySDKNavAction) {
        // Each recognised action type is sent to the reducer as exactly one fixed event, and
        // nothing else is done here.
        when (action) {
            is ButtonBar -> {
                sPaySdkReducer.send(ButtonBarEvent)
            }

            is HorizontalItemViewHolder -> sPaySdkReducer.send(NoOpCallbackEvent)
            is LayoutManager -> sPaySdkReducer.send(NoOpCallback2Event)
        }
    }
}
