package app.payment

/**
 * The payment SDK's analytics entry point: screens, view models and handlers log their events
 * through it.
 */
abstract class AnalyticsFacade {
    // Internal like the event type it takes.
    internal abstract fun logEvent(event: AnalyticEvent)
}
