@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session

import kotlinx.coroutines.flow.ThrowingCollector as FailureCollector
import kotlinx.coroutines.flow.internal.SafeCollector as ScopedCollector
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow(
    val upstream: Flow<Any?>,
    val transform: suspend (FlowCollector<Any?>, Any?) -> Unit,
) : Flow<Any?> {
    /**
     * Upstream values pass straight to collector; transform runs afterwards with a null cause only
     * when upstream completes normally.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            upstream.collect(collector)
        } catch (t: Throwable) {
            // The completion action still runs with the failure before it is rethrown.
            invokeCompletion(FailureCollector(t), transform, t)
            throw t
        }
        val sink = ScopedCollector(collector, currentCoroutineContext())
        try {
            transform(sink, null)
        } finally {
            // Released even when transform throws.
            sink.releaseIntercepted()
        }
    }
}

/**
 * Runs the completion action with the collector and the cause; an exception it throws carries
 * the cause it was given as suppressed.
 */
private suspend fun invokeCompletion(
    collector: FlowCollector<Any?>,
    action: suspend (FlowCollector<Any?>, Any?) -> Unit,
    cause: Throwable?,
) {
    try {
        action(collector, cause)
    } catch (e: Throwable) {
        if (cause != null && cause !== e) e.addSuppressed(cause)
        throw e
    }
}
