@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search

import app.checkout.OperatorCollector
import app.session.PaymentStepCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * A [Flow] over an upstream flow whose collector depends on [mode].
 * In the default mode collection may be stopped early by an [AbortFlowException]
 * owned by the current call; any other abort is rethrown.
 */
internal class ScopedFlow(
    private val upstream: Flow<Any?>, private val mode: Int
) : Flow<Any?> {
    /**
     * Each call picks its collector from mode; mode 0 and 1 differ only in the code passed to
     * OperatorCollector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                val wrapper = collector
                val delegate = OperatorCollector(wrapper, 4)
                upstream.collect(delegate)
            }

            1 -> {
                val wrapper = collector
                val delegate = OperatorCollector(wrapper, 7)
                upstream.collect(delegate)
            }

            else -> {
                val captured = Ref.ObjectRef<Any?>()
                // A fresh key per call lets this call tell its own abort apart from one raised by
                // a nested or outer collector.
                val key = Any()
                try {
                    upstream.collect(
                        PaymentStepCollector(captured, collector, key)
                    )
                } catch (e: AbortFlowException) {
                    // An abort owned by another collection is not ours to swallow, so it
                    // propagates.
                    if (e.owner != key) {
                        throw e
                    }
                }
            }
        }
    }
}
