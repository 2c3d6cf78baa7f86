package app.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * A flow over [source] whose collecting behaviour is selected by [kind]: 7 emits the source once
 * as a single value, 8 (the block constructor) runs a flow builder block, and any other kind
 * collects the source as a flow.
 */
class SourceFlow<T>(val source: Any?, val kind: Int) : Flow<T> {

    constructor(block: suspend FlowCollector<T>.() -> Unit) : this(block, 8)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            7 -> collector.emit(source as T)
            8 -> flow(source as suspend FlowCollector<T>.() -> Unit).collect(collector)
            else -> (source as Flow<T>).collect(collector)
        }
    }
}
