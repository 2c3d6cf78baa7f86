package app.payment

/** A screen's main button was clicked; the view model hands it to the SDK's reducer. */
object ClickEvent
