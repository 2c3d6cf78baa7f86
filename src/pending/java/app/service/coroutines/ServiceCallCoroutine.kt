/*
 * Runs one apiService call chosen by kind. Kind 0 returns the result of fetchForPlatform and lets
 * its errors propagate. Any other kind calls submit, logs failures instead of throwing, and
 * returns Unit.
 */
package app.service.coroutines

import app.audio.DescriptorFactory
import java.util.concurrent.CancellationException

internal class ServiceCallCoroutine(
    private val service: CarrotService,
    private val appId: String,
    private val token: String?,
    private val kind: Int
) {
    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                // token must be non-null for kind 0, or !! throws.
                return service.apiService.fetchForPlatform(appId, token!!, "mobile")
            }
            else -> {
                try {
                    service.apiService.submit(appId, token)
                } catch (err: CancellationException) {
                    // Rethrown so that coroutine cancellation still stops the caller instead of
                    // being logged.
                    throw err
                } catch (err: Throwable) {
                    DescriptorFactory.logMessage("CarrotService", err.toString())
                }
                return kotlin.Unit
            }
        }
    }
}
