/*
 * The SPay SDK's screen view-model base and the lifecycle steps its screens report to it
 * (BaseBindingFragment2). Its view models are built over the SDK's analytics, shared payment data
 * and reducer; the base keeps the analytics and the reducer. A screen's events (its lifecycle
 * steps, clicks, web-view outcomes) go to handleEvent, which a view model overrides; the base
 * itself acts on none of them.
 */
package app.payment

import androidx.lifecycle.ViewModel

/** The lifecycle steps a screen reports to its view model. */
enum class DeleteStatement {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    DEFAULT,
}

abstract class BaseViewModel(
    val analytics: AnalyticsFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer,
) : ViewModel() {

    /** The SDK's reducer the view model hands its events to. */
    val channel: SPaySdkReducer = sPaySdkReducer

    /** A screen hands its view model an event. */
    fun dispatch(event: Any) = handleEvent(event)

    /** The view model's events for its screen (navigation and the like), in the order sent. */
    val events = kotlinx.coroutines.flow.MutableSharedFlow<Any>()

    /**
     * A view model sends an event: an analytics action goes to the SDK's analytics as a touch
     * event, anything else to its screen through [events].
     */
    suspend fun emit(event: Any) {
        if (event is EventAction) {
            analytics.logEvent(AnalyticEvent(action = event, actionType = EventCategory.TOUCH))
        } else {
            events.emit(event)
        }
    }

    open fun handleEvent(event: Any) {}
}

/** The SDK's screen events: log out or open the terms (the logout dialog), close the screen. */
sealed interface Event {
    object Logout : Event
    object OpenTerms : Event
    object Close : Event
}
