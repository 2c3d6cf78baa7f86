package app.payment

/** The status view's own actions that every payment view model handles (BasePaymentViewModel). */
sealed class StatusViewEvent : StatusViewAction() {
    /** The status view disappeared: it is reported to the SDK's analytics. */
    object DISAPPEARED : StatusViewEvent()

    /** The status view is closed: the SDK's reducer is told (CloseStatusAction). */
    object CLOSE : StatusViewEvent()
}
