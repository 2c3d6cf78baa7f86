/*
 * Base class for payment view models. It exposes a one-time result event flow and the order state
 * taken from the payment config. It turns status view actions into either an analytics event or a
 * close action sent to the SDK reducer.
 */
package app.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BasePaymentViewModel(
    analyticsFacade: AnalyticsFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer
) : BaseViewModel(
    analyticsFacade,
    sPayDataContract,
    sPaySdkReducer
) {

    val stateFlow = MutableStateFlow(OneTimeEvent<ResultBase>(null))
    /**
     * The cast throws ClassCastException during construction if the data contract is not a
     * PaymentSdkConfig.
     */
    val stateHolder = (sPayDataContract as PaymentSdkConfig).orderState.asStateFlow()

    /** The SDK's reducer this view model was built with; a closed status view is reported to it. */
    protected val reducer: SPaySdkReducer = sPaySdkReducer

    open fun handleAction(action: StatusViewAction) {
        when (action) {
            StatusViewEvent.DISAPPEARED -> {
                sendStatusViewEvent(EventName.LC_STATUS_VIEW_DISAPPEARED, null)
            }

            StatusViewEvent.CLOSE -> {
                reducer.send(CloseStatusAction)
            }
        }
    }

    fun sendStatusViewEvent(eventType: EventName, value: String?) {
        // When value is null, params is null and the event is logged without parameters. Otherwise
        // the value goes in a single "Error" entry.
        val params = value?.let {
            mapOf("Error" to value)
        }
        analytics.logEvent(
            AnalyticEvent(
                eventType,
                ScreenId.STATUS_VIEW,
                EventCategory.LC,
                params
            )
        )
    }
}
