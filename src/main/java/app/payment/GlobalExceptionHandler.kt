package app.payment

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The SDK's coroutine exception handler: its network and use-case coroutines run with it in their
 * context, and an exception none of them caught is logged here instead of crashing the app.
 */
class GlobalExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("GlobalExceptionHandler", exception.message, exception)
    }

    /**
     * The SDK's screens read its graph off this class (see the SDK component holder), and the fraud
     * screens and the review hint's click handler their events.
     */
    companion object {
        @JvmField val startEvent = FraudScreenEvent.STARTED
        @JvmField val stopEvent = FraudScreenEvent.STOPPED
        @JvmField val onStartEvent = FraudScreenEvent.STARTED
        @JvmField val onStopEvent = FraudScreenEvent.STOPPED
        @JvmField val analyticsCallback = FraudScreenEvent.CONFIRM
        @JvmField val notificationBridge = FraudScreenEvent.CANCEL
        @JvmField val notificationBridge3 = FraudScreenEvent.OPEN_LINK
    }
}
