package app.payment

/**
 * The action an analytics event reports (AnalyticEvent.action): the SDK's event-name enums
 * implement it.
 */
interface EventAction
