/*
 * Stand-in for the Carrot quest chat SDK's background coroutine scope (the SDK is not served here;
 * see app/lifecycle/AppContainer.kt), on which its tasks are launched.
 */
package sdk.connect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ConnectScope {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
