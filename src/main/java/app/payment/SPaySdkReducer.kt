package app.payment

/**
 * The payment SDK's reducer, to which view models and handlers hand their events; its
 * implementation (ResultChannel) receives them.
 */
interface SPaySdkReducer {
    /** A view model or handler hands the reducer an event. */
    fun send(event: Any)
}
