/*
 * Turns the SDK's readiness callback into a coroutine result by resuming the waiting continuation
 * with true for Ready and false for NotReady.
 */
package app.ui

import kotlinx.coroutines.CancellableContinuation
import spay.sdk.api.SdkReadyCheckResult
import kotlin.coroutines.resume

class SPayReadyContinuation(private val continuation: CancellableContinuation<Boolean>) :
    (SdkReadyCheckResult) -> Unit {
    override fun invoke(ready: SdkReadyCheckResult) {
        when (ready) {
            is SdkReadyCheckResult.Ready -> {
                continuation.resume(true)
            }

            is SdkReadyCheckResult.NotReady -> {
                continuation.resume(false)
            }
        }
    }
}
