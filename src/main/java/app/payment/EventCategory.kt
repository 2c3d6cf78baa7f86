package app.payment

/**
 * The standard kind of an analytics event (AnalyticEvent.actionType): a lifecycle step (LC), a
 * failed request (RQ_FAIL), a security check (SC) or a touch (TOUCH).
 */
enum class EventCategory {
    LC,
    RQ_FAIL,
    SC,
    TOUCH,
}
