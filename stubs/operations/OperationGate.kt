package operations

/**
 * Stand-in for the Carrot quest support chat SDK's operation-queue gate (queued SDK calls wait on it
 * until the SDK is connected; the SDK is not served here, see app/lifecycle/AppContainer.kt). The
 * stand-in SDK starts no connection, so the gate stands open.
 */
object OperationGate {
    suspend fun await() {
    }
}
