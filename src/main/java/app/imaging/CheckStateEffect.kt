package app.imaging

import app.data2.CartSyncJob

/**
 * Base of the payment SDK's state results that carry an effect, the job to run for them
 * ([effect]); the constructor's number is the subclass's tag (RevokeFail passes 0).
 */
abstract class CheckStateEffect(kind: Int) {
    abstract val effect: CartSyncJob
}
