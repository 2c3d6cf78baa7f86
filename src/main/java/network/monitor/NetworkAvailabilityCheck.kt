/*
 * Probes connectivity through ContextHolder.isNetworkAvailable and publishes the answer on the
 * holder by setting isOnline, emitting on onlineFlow, then logging. Only a thrown exception leads
 * to a retry; a false result is reported at once. If the coroutine scope stops being active, the
 * loop ends without writing or emitting anything.
 */
package network.monitor

import app.di2.AppLogger
import helpers.ParcelListHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import sdk.diagnostics.LogCategory
import sdk.diagnostics.LogLevel2

public class NetworkAvailabilityCheck(
    private val monitor: ContextHolder,
) {
    // Checks availability, retrying failed checks up to 30 times before reporting the network as unavailable.
    public suspend fun CoroutineScope.check() {
        var attempt = 0
        var lastError: Exception? = null
        while (isActive) {
            val online: Boolean
            try {
                online = ContextHolder.isNetworkAvailable(monitor)
            } catch (e: Exception) {
                lastError = e
                val nextAttempt = attempt + 1
                attempt = nextAttempt
                // Thirty failures each wait retryDelaySeconds, and the 31st ends the check; with a
                // 2-second delay that is about 60 seconds of waiting before giving up.
                if (nextAttempt <= 30) {
                    delay(monitor.retryDelaySeconds * 1000L)
                } else {
                    monitor.isOnline = false
                    monitor.onlineFlow.emit(false)
                    AppLogger.logWithDefaults(LogLevel2.WARN, LogCategory.CONNECTIVITY, "NetworkManager", "network unavailable (retry exhausted): " + lastError, null, null, 48)
                    return
                }
                continue
            }
            monitor.isOnline = online
            monitor.onlineFlow.emit(online)
            val description = if (online) "network available" else "network unavailable"
            AppLogger.logWithDefaults(LogLevel2.INFO, LogCategory.CONNECTIVITY, "NetworkManager", description, null, mapOf("online" to online.toString()), 16)
            return
        }
    }
}
