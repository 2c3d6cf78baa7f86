package app.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

/**
 * R8's copy of kotlinx `onEach` (kind 3, the only kind its callers build), handed on to it: each
 * value of [flow] goes to [action] and then on downstream.
 */
class HistoryFilter(
    private val flow: Flow<*>,
    private val action: suspend (Any?) -> Unit,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = flow.onEach(action).collect(collector)
}
