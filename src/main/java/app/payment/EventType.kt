package app.payment

/**
 * The type of an analytics event (AnalyticEvent.eventType); every event is DEFAULT.
 */
enum class EventType {
    DEFAULT,
}
