/*
 * Applies user properties in one of two ways chosen by kind, catching failures other than
 * cancellation. Kind 0 connects through ConnectSdk with a SessionRequest that carries the service
 * and properties, then runs a completion block on the main dispatcher. On failure it logs the
 * error and runs an ActionContinuation holding it on main. Any other kind sends the properties
 * with the current EventBusHolder id through apiService and logs errors.
 */
package app.service.coroutines

import app.audio.DescriptorFactory
import app.bookmarks.EventTrackingCoroutine
import app.coroutines.actions.ActionContinuation
import app.di2.AppLogger
import app.session.SessionRequest
import events.EventBusHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.connect.ConnectSdk
import java.util.concurrent.CancellationException

internal class SetUserPropertyCoroutine(
    private val service: CarrotService,
    private val properties: List<Any>,
    private val kind: Int
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                try {
                    ConnectSdk.connect(SessionRequest(3, null, service, properties))
                    // Runs only after connect returns; if connect throws, control goes straight to
                    // the error path.
                    withContext(Dispatchers.Main, EventTrackingCoroutine<kotlin.Unit>(2, 2, null))
                    AppLogger.debug("CarrotService", "Set user property: onComplete")
                } catch (err: CancellationException) {
                    throw err
                } catch (err: Throwable) {
                    val message = "Set user property: error: $err"
                    DescriptorFactory.logMessage("CarrotService", message)
                    withContext(Dispatchers.Main, ActionContinuation<kotlin.Unit>(err, null, 11))
                }
            }
            else -> {
                try {
                    val eventId = EventBusHolder.currentId()
                    service.apiService.setUserProperties(eventId, properties)
                    AppLogger.debug("CarrotService", "onNext setUserProperty")
                } catch (err: CancellationException) {
                    throw err
                } catch (err: Throwable) {
                    AppLogger.error("CarrotService", err.toString(), err)
                }
            }
        }
    }
}
