package app.chat3

import app.lifecycle.AppContainer
import app.lifecycle.messageStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The chat screen view model's own coroutine, launched from its constructor; [kind] 1 (the only
 * one) answers each refresh signal sent through requestRefresh by showing the store's messages
 * again, replacing an error.
 */
internal class OrderDetailsViewModel(
    private val viewModel: PlaybackViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        when (kind) {
            1 -> viewModel.actionChannel.collect {
                val store = AppContainer.messageStore()
                publishRows(viewModel, store.response.data, store.state.value, store.pageToken.isNotEmpty())
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
