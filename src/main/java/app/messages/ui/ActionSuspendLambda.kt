package app.messages.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * What a tap on a message-actions sheet's action launches (LaunchAction): the sheet is first
 * hidden through [state] (SetTrueSuspend sets it when the sheet opens), and once its hiding has
 * run the [action] runs. Both kinds do the same.
 */
internal class ActionSuspendLambda(
    private val action: () -> Any?,
    private val state: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        state.value = false
        delay(HIDE_MS)
        action()
    }

    private companion object {
        /** How long the sheet takes to hide. */
        const val HIDE_MS = 300L
    }
}
