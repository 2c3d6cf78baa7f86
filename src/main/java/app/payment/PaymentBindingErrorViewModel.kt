/*
 * Drives the screen shown when paying with a binding fails: it reports analytics and dispatches
 * the user's choice to the SDK reducer. At construction it checks that the stored screen is
 * ShowPayBindingError and throws otherwise. From the storage state flow it derives the latest
 * binding-error screen, and from that the API error and the details shown. Lifecycle events and
 * button clicks work out a strategy label from the pay strategy and log events with it. BACK then
 * reduces BackAction, and PAY_OTHER_WAY reduces ChangeState with the error's needUpdateBinding
 * flag.
 */
package app.payment

import action.ViewAction
import androidx.lifecycle.viewModelScope
import events.AnalyticsEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import spay.sdk.domain.model.PayStrategy

class PaymentBindingErrorViewModel(
    private val analyticsFacade: AnalyticsFacade,
    private val dataContract: SPayDataContract,
    private val sPaySdkReducer: SPaySdkReducer,
    sPayStorage: SPayStorage,
    private val analyticsTracker: Analytics,
) : BaseViewModel(analyticsFacade, dataContract, sPaySdkReducer) {

    /**
     * Read-only view of the config's binding state; the screen observes it but cannot write to it.
     */
    val payBindingState = (dataContract as PaymentSdkConfig).payBindingState.asStateFlow()

    /**
     * Non-binding screens are dropped, so the value keeps the last ShowPayBindingError seen, or
     * null before one arrives. apiErrorState collects this flow eagerly, so it stays subscribed
     * for the life of viewModelScope and its value stays current for onButtonClick.
     */
    private val fallbackState =
        (sPayStorage as SPayStorageImpl).stateFlow
            .map { it.screen }
            .filterIsInstance<ShowPayBindingError>()
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                null,
            )

    /**
     * Holds ErrorResultDefaults.EMPTY until the first non-null binding error comes through;
     * trackEvent reads its current value.
     */
    private val apiErrorState =
        fallbackState
            .filterNotNull()
            .map { it.sPayApiError }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                ErrorResultDefaults.EMPTY,
            )

    /** The details the screen shows once the binding error is collected: the local session id. */
    val errorDetailsState =
        fallbackState
            .filterNotNull()
            .map { PaymentErrorDetails(SessionDataHelper.getId()) }

    // This screen may only be opened while the binding error is the current screen.
    init {
        val storage = sPayStorage as SPayStorageImpl
        // Checks the state synchronously at creation rather than waiting for the flow, and puts
        // the whole state's string in the exception.
        if (storage.currentState().screen !is ShowPayBindingError) {
            throw WrongOutcomeStateException(storage.currentState().toString())
        }
    }

    /**
     * Base handling runs first; only APPEARED and DISAPPEARED add screen-specific events, and any
     * other event does nothing more here.
     */
    override fun handleEvent(event: Any) {
        super.handleEvent(event)
        when (event) {
            ViewLifecycleEvent.APPEARED -> trackEvent(EventName.LC_PAY_BINDING_ERROR_VIEW_APPEARED)
            ViewLifecycleEvent.DISAPPEARED -> trackEvent(EventName.LC_PAY_BINDING_ERROR_VIEW_DISAPPEARED)
        }
    }

    /**
     * Only BACK and PAY_OTHER_WAY are handled; any other action is ignored.
     */
    fun onButtonClick(action: ViewAction) {
        when (action) {
            UiStateMarker.BACK -> {
                val strategy = (dataContract as PaymentSdkConfig).payStrategy() as? PayStrategy.PayWithBinding
                // MVP0 with wasFraudMonReview gives "bindingPayment", any other PayWithBinding
                // gives "PayWithBinding", and a non-binding strategy (the cast yields null) gives
                // an empty label. For example, MVP0 without a fraud review gives "PayWithBinding".
                val label = when {
                    strategy?.version == PayStrategy.PayWithBinding.FeatureVersion.MVP0 && strategy.wasFraudMonReview -> "bindingPayment"
                    strategy != null && (strategy.version != PayStrategy.PayWithBinding.FeatureVersion.MVP0 || !strategy.wasFraudMonReview) ->
                        "PayWithBinding"
                    else -> ""
                }
                (analyticsTracker as BindingEventLogger).reportBindingCancel(label)
                // Both analytics calls run before the reducer gets BackAction.
                analyticsFacade.logEvent(
                    AnalyticEvent(
                        EventName.TOUCH_BACK,
                        ScreenId.PAY_BINDING_ERROR_VIEW,
                        EventCategory.TOUCH,
                    )
                )
                (sPaySdkReducer as SdkReducer).reduce(BackAction)
            }

            UiStateMarker.PAY_OTHER_WAY -> {
                val strategy = (dataContract as PaymentSdkConfig).payStrategy() as? PayStrategy.PayWithBinding
                val strategyLabel = when {
                    strategy?.version == PayStrategy.PayWithBinding.FeatureVersion.MVP0 && strategy.wasFraudMonReview -> "bindingPayment"
                    strategy != null && (strategy.version != PayStrategy.PayWithBinding.FeatureVersion.MVP0 || !strategy.wasFraudMonReview) ->
                        "PayWithBinding"
                    else -> ""
                }
                // The fallback-start event goes through the logger's own facade, with the strategy
                // label and the step fixed to "Payment".
                val logger = analyticsTracker as BindingEventLogger
                logger.analyticsFacade.logEvent(
                    AnalyticEvent(
                        EventName.LC_BINDING_FALLBACK_START,
                        actionType = EventCategory.LC,
                        actionParams = mapOf("Strategy" to strategyLabel, "Step" to "Payment"),
                    )
                )
                // The touch event is logged before the state change is reduced.
                analyticsFacade.logEvent(
                    AnalyticEvent(
                        EventName.TOUCH_PAY_OTHER_WAY,
                        ScreenId.PAY_BINDING_ERROR_VIEW,
                        EventCategory.TOUCH,
                    )
                )
                (sPaySdkReducer as SdkReducer).reduce(
                    ChangeState(
                        fallbackState.value?.needUpdateBinding == true,
                    )
                )
            }
        }
    }

    /**
     * Works out the strategy label with the same rule as onButtonClick. It then reports the
     * confirm step with the latest API error (EMPTY if none was collected) and logs the given
     * event for this screen as an LC event.
     */
    fun trackEvent(event: EventName) {
        val strategy = (dataContract as PaymentSdkConfig).payStrategy() as? PayStrategy.PayWithBinding
        val strategyLabel = when {
            strategy?.version == PayStrategy.PayWithBinding.FeatureVersion.MVP0 && strategy.wasFraudMonReview -> "bindingPayment"
            strategy != null && (strategy.version != PayStrategy.PayWithBinding.FeatureVersion.MVP0 || !strategy.wasFraudMonReview) ->
                "PayWithBinding"
            else -> ""
        }

        analyticsTracker.trackConfirmStep(
            strategyLabel,
            apiErrorState.value,
        )
        analyticsFacade.logEvent(
            AnalyticEvent(
                event,
                ScreenId.PAY_BINDING_ERROR_VIEW,
                EventCategory.LC,
            )
        )
    }
}
