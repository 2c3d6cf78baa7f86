/*
 * The SPay SDK's screen view models for its processing, OTP error and helpers screens, its reducer
 * (ResultChannel) and the shared payment data type its view models are built over. A payment's
 * result reaches the reducer (PayOnlineBlock sends the bank's answer there) and the processing
 * screen from it.
 */
package app.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import spay.sdk.api.PaymentResult

/** The SDK's shared payment data (the screens' coordinator), as its view models are built over it. */
interface PaymentSdkSettings : SPayDataContract {
    /** The length of the one-time passwords the bank sends this user (the profile screen sets it). */
    fun setOtpLength(length: Int)
}

/** The payment-processing screen's view model. */
class ProcessingPaymentViewModel(
    analytics: AnalyticsFacade,
    settings: PaymentSdkSettings,
    sPaySdkReducer: SPaySdkReducer,
    val configRepository: SPaySdkConfigRepository,
) : BaseViewModel(analytics, settings, sPaySdkReducer) {

    /**
     * The payment's status: the last result the SDK's reducer was sent (the bank's answer to the
     * payment), none until one comes.
     */
    val paymentStatus: StateFlow<PaymentResult?> =
        ((sPaySdkReducer as? ResultChannel)?.events ?: emptyFlow())
            .filterIsInstance<PaymentResult>()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** A status reached the screen: it is passed on to the screen as its event. */
    fun handleStatus(status: PaymentResult) {
        viewModelScope.launch { emit(status) }
    }

    /** The close button: the screen is told to close. */
    fun onCloseClick() {
        viewModelScope.launch { emit(Event.Close) }
    }
}

/**
 * The OTP error screen's view model: its button hands the SDK's reducer, [resultChannel], the
 * event that takes the payment back to the choice of payment methods.
 */
class OtpErrorViewModel(
    analytics: AnalyticsFacade,
    dataContract: SPayDataContract,
    val resultChannel: SPaySdkReducer,
) : BaseViewModel(analytics, dataContract, resultChannel)

/**
 * The SDK's reducer: it passes the events its view models and handlers send on, in order, to
 * whoever collects [events] (the processing screen's view model reads the payment results).
 */
class ResultChannel : SdkReducer {
    val events = kotlinx.coroutines.flow.MutableSharedFlow<Any>(extraBufferCapacity = 64)

    override fun send(event: Any) {
        events.tryEmit(event)
    }

    override fun reduce(action: Any) = send(action)
}

/** The helpers screen's reports of its visibility to its view model. */
enum class HelpersEvent { ScreenStarted, ScreenStopped }

/** The helpers screen's cancel button (ClickListener case 26): the helpers are declined. */
object SpayHelpersEvent

/**
 * The helpers screen's view model: the other ways to pay the SDK offers when a card's amount is
 * short, with the order's amount and merchant, the user's data and error alerts. Its flows start
 * empty; the SDK's flow fills them as it learns the order.
 */
class HelpersViewModel(
    analytics: AnalyticsFacade,
    dataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
) : BaseViewModel(analytics, dataContract, sPaySdkReducer) {
    /** The user's data for the screen's header. */
    val toolbarViewState = MutableStateFlow<Any?>(null)

    /** The order's amount, as shown. */
    val orderAmount = MutableStateFlow<CharSequence?>(null)

    /** The merchant's name. */
    val merchantName = MutableStateFlow<CharSequence?>(null)

    /** The rows of the helpers list. */
    val itemsToBindingList = MutableStateFlow<List<Any>>(emptyList())

    /** The texts of error alerts, as they occur. */
    val errorAlertFlow = kotlinx.coroutines.flow.MutableSharedFlow<CharSequence>()

    /** A screen event from outside the fragment (its cancel button). */
    fun onEvent(event: Any) = handleEvent(event)

    /**
     * The screen's events: its cancel button declines the helpers, and the SDK's flow goes back a
     * step (the reducer gets BackAction); a banner's or a card's click goes to the screen's events.
     * Its start and stop change nothing.
     */
    override fun handleEvent(event: Any) {
        when (event) {
            SpayHelpersEvent -> channel.send(BackAction)
            is HelperBannerClickedEvent, is CardItem -> viewModelScope.launch { emit(event) }
        }
    }
}

/** The name the cart's click hub gives it. */
typealias SpayHelpersViewModel = HelpersViewModel

/** The SDK's reducer as its screens move its flow on: back, or to another state. */
interface SdkReducer : SPaySdkReducer {
    fun reduce(action: Any)
}

/** The flow goes back a step. */
object BackAction

/** The flow changes its state; [needUpdateBinding] when the card's binding must be updated first. */
data class ChangeState(val needUpdateBinding: Boolean)

/** The SDK's store of its screens' effects (the flow's outcome its screens read). */
interface ScreenEffect
