package app.payment

import app.chat.util.MessageUtils2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BasePaymentViewModel(
    analyticsFacade: AnalyticsFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer
) : BaseSdkViewModel(
    analyticsFacade,
    sPayDataContract,
    sPaySdkReducer
) {

    /**
     * Starts with an empty event, so collectors see no result until one is emitted.
     */
    val stateFlow = MutableStateFlow(OneTimeEvent<ResultBase>(null))
    val stateHolder = (sPayDataContract as PaymentSdkConfig).orderState.asStateFlow()

    /**
     * Actions other than these two are ignored here; subclasses can override to handle more.
     */
    open fun handleAction(action: MessageUtils2) {
        when (action) {
            StatusViewEvent.DISAPPEARED -> {
                sendStatusViewEvent(ViewEventType.LC_STATUS_VIEW_DISAPPEARED, null)
            }

            StatusViewEvent.CLOSE -> {
                reducer.dispatch(CloseStatusAction)
            }
        }
    }

    fun sendStatusViewEvent(eventType: ViewEventType, value: String?) {
        // With a null value, params is null and the event is logged without an "Error" entry.
        val params = value?.let {
            mapOf("Error" to value)
        }
        analytics.logEvent(
            LogEvent(
                eventType,
                EventScreen.STATUS_VIEW,
                SdkType.LC,
                params
            )
        )
    }
}
