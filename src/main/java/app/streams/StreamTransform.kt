package app.streams

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The SDK screens' flow operators over [upstream], by [kind] (kotlinx's inlined transforms merged
 * into one class): 5 is filterNotNull, so a screen sees no value before its state is first set.
 */
class StreamTransform(private val upstream: Flow<*>, private val kind: Int) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        when (kind) {
            5 -> upstream.collect { value -> if (value != null) collector.emit(value) }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
