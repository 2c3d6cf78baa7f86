/*
 * The chat SDK's background coroutine scope, on which its tasks (events, user properties, pushes,
 * the send timeout) are launched: IO threads, one task's failure cancelling no other.
 */
package sdk.connect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ConnectScope {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
