package app.payment

/** The SDK's analytics reporters (BindingEventLogger); they report through AnalyticsFacade. */
interface Analytics {
    /**
     * The confirm step of a binding payment with its strategy and error (the binding-error screen
     * reports it); a reporter that tracks it overrides this, the others let it pass.
     */
    fun trackConfirmStep(strategy: String, error: spay.sdk.domain.model.response.ErrorEntity?) = Unit

    /** The SDK's click actions its view models report by name. */
    companion object {
        val CLICK_LOGOUT_DIALOG_LOGOUT: EventAction = ClickAction.CLICK_LOGOUT_DIALOG_LOGOUT

        val CLICK_LOGOUT_DIALOG_TERMS: EventAction = ClickAction.CLICK_LOGOUT_DIALOG_TERMS
    }
}

/** The SDK's click actions (the logout dialog's buttons). */
enum class ClickAction : EventAction {
    CLICK_LOGOUT_DIALOG_LOGOUT,
    CLICK_LOGOUT_DIALOG_TERMS,
}
