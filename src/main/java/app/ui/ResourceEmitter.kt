/*
 * Forwards each collected value into a producer scope's channel. Mode 0 uses trySend, which does
 * not suspend. Modes 1 and 2 suspend for room. Other modes require a Resource. The suppression
 * permits importing the library-internal NULL.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class ResourceEmitter(
    val source: ProducerScope<Any?>,
    val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> source.channel.trySend(value)
            // Null values are sent through the channel as a placeholder.
            1, 2 -> source.channel.send(value ?: NULL)
            else -> source.trySend((value as Resource<*>))
        }
    }
}
