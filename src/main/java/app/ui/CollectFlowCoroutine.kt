package app.ui

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

class CollectFlowCoroutine(
    val flow: Flow<Any?>,
    val mode: Int,
) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(value: Any) {
        when (mode) {
            // Mode 0 (a library collector R8 merged in) is built by no caller and has no public
            // counterpart; it is left out.
            // Modes 1 and 2 both expect a ProducerScope. ResourceEmitter handles both alike,
            // suspending while the channel is full.
            1 -> flow.collect(ResourceEmitter((value as ProducerScope<Any?>), 1))
            else -> flow.collect(ResourceEmitter((value as ProducerScope<Any?>), 2))
        }
    }
}
