package app.payment

/** The event a payment view model sends the SDK's reducer when its status view is closed. */
object CloseStatusAction
