package app.ui

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class CollectFlowCoroutine(
    val flow: Flow<Any?>,
    val mode: Int,
) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(value: Any) {
        when (mode) {
            0 -> {
                val collector = value as FlowCollector<Any?>
                // Each collection gets its own fresh reference, starting out null.
                val ref = Ref.ObjectRef<Any?>()
                flow.collect(TrackingCollector(0, ref, collector))
            }
            // Modes 1 and 2 both expect a ProducerScope. ResourceEmitter handles both alike,
            // suspending while the channel is full.
            1 -> flow.collect(ResourceEmitter((value as ProducerScope<Any?>), 1))
            else -> flow.collect(ResourceEmitter((value as ProducerScope<Any?>), 2))
        }
    }
}
