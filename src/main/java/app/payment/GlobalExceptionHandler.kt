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
     * review hint screen and its click handler its events.
     */
    companion object {
        @JvmField val startEvent = FraudReviewHintEvent.STARTED
        @JvmField val stopEvent = FraudReviewHintEvent.STOPPED
        @JvmField val analyticsCallback = FraudReviewHintEvent.CONFIRM
        @JvmField val notificationBridge = FraudReviewHintEvent.CANCEL
        @JvmField val notificationBridge3 = FraudReviewHintEvent.OPEN_LINK
    }
}
