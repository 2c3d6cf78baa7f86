package operations

import app.lifecycle.AppContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * The chat SDK's operation-queue gate: the SDK's queued calls (events, user properties; ResumableTask
 * case 22) wait on it until the SDK is set up. Once the container is set up the gate stands open;
 * before that a call waits until [open] is called.
 */
object OperationGate {
    private val opened = MutableStateFlow(false)

    /** Opens the gate: the queued calls run. */
    fun open() {
        opened.value = true
    }

    suspend fun await() {
        if (AppContainer.isInit()) return
        opened.first { it }
    }
}
