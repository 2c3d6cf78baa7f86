/*
 * Turns an untyped source into a flow whose behaviour is picked by an integer kind on each
 * collect. Depending on kind, it forwards the source's emissions through a wrapping collector,
 * emits values directly, combines several flows, or runs a builder block. The source is cast to
 * the type that kind expects only when collection starts, so a mismatched pair fails then with
 * ClassCastException, not at construction. The file-level suppression lets the code reach the
 * internal combineInternal and SafeCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout

import app.binding.DispatchingCollector
import app.fetch.ResourceFlowCollector
import app.messages.CollectingFlow
import app.search.TransformingFlow
import app.ui.search.SearchOfferEmitter
import app.ui.search.WrappedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.internal.combineInternal
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

/** The name app/sync/FaqFeedbackFragment gives OperatorFlow (its kinds 13 to 16 check the form). */
typealias PredicateOperator = OperatorFlow

/** Flow whose collecting behaviour is selected by [kind]. */
class OperatorFlow(val source: Any?, val kind: Int) :
    Flow<Any?> {

    /**
     * Stores the builder block as the source with kind 8, the branch that runs it through a
     * SafeCollector.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 8)

    /**
     * The flow is cold: each call repeats the dispatch and re-collects or re-runs the source.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kind 12, and any value below 0 or above 28, has no branch of its own and falls to the
        // final else, which requires a SwitchFlow source.
        when (kind) {
            0 -> (source as SwitchFlow).collect(OperatorCollector(collector, 0))
            1 -> (source as SwitchFlow).collect(OperatorCollector(collector, 1))
            2 -> (source as Flow<Any?>).collect(collector)
            // Collecting a MutableSharedFlow does not complete normally, so this call suspends
            // until the collecting coroutine is cancelled.
            3 -> (source as MutableSharedFlow<Any?>).collect(OperatorCollector(collector, 2))
            4 -> {
                // This cast is unchecked, so a wrong element type surfaces only when that element
                // is collected.
                val flows = source as Array<Flow<Any?>>
                // combine: the array factory gives one slot per flow.
                collector.combineInternal(flows, { arrayOfNulls<Any?>(flows.size) }, SearchOfferEmitter(3))
            }
            5 -> {
                // Emits each element in iteration order, suspending on every emit; an empty
                // iterable emits nothing and completes at once.
                val iterator = (source as Iterable<*>).iterator()
                while (iterator.hasNext()) {
                    val value = iterator.next()
                    collector.emit(value)
                }
            }
            6 -> {
                val values = source as Array<out Any?>
                val iterator = values.iterator()
                while (iterator.hasNext()) {
                    val value = iterator.next()
                    collector.emit(value)
                }
            }
            // Emits exactly one value, which may be null, then completes.
            7 -> collector.emit(source)
            8 -> {
                val block = source as (suspend FlowCollector<Any?>.() -> Unit)
                // The builder block emits through a collector bound to the caller's context
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    safeCollector.block()
                } finally {
                    // Runs even when the block throws or is cancelled, so the intercepted
                    // continuation is always released.
                    safeCollector.releaseIntercepted()
                }
            }
            9 -> (source as Flow<Any?>).collect(OperatorCollector(collector, 16))
            // Kinds 10 and 11 wrap another OperatorFlow, so kinds nest:
            // OperatorFlow(OperatorFlow(list, 5), 10) emits the list's items through
            // OperatorCollector(collector, 17).
            10 -> (source as OperatorFlow).collect(OperatorCollector(collector, 17))
            11 -> (source as OperatorFlow).collect(OperatorCollector(collector, 27))
            // From here on, kinds differ only in the source type they expect and the integer
            // passed to ResourceFlowCollector or DispatchingCollector.
            13 -> (source as SwitchFlow).collect(ResourceFlowCollector(collector, 4))
            14 -> (source as SwitchFlow).collect(ResourceFlowCollector(collector, 5))
            15 -> (source as SwitchFlow).collect(ResourceFlowCollector(collector, 6))
            16 -> (source as SwitchFlow).collect(ResourceFlowCollector(collector, 7))
            17 -> (source as Flow<Any?>).collect(ResourceFlowCollector(collector, 15))
            18 -> (source as SwitchFlow).collect(ResourceFlowCollector(collector, 18))
            19 -> (source as SwitchFlow).collect(ResourceFlowCollector(collector, 19))
            20 -> (source as WrappedFlow).collect(ResourceFlowCollector(collector, 21))
            21 -> (source as TransformingFlow).collect(ResourceFlowCollector(collector, 26))
            22 -> (source as CollectingFlow).collect(ResourceFlowCollector(collector, 28))
            23 -> (source as Flow<Any?>).collect(DispatchingCollector(collector, 0))
            24 -> (source as TransformingFlow).collect(DispatchingCollector(collector, 5))
            25 -> (source as WrappedFlow).collect(DispatchingCollector(collector, 7))
            26 -> (source as WrappedFlow).collect(DispatchingCollector(collector, 10))
            27 -> (source as TransformingFlow).collect(DispatchingCollector(collector, 13))
            28 -> (source as Flow<Any?>).collect(DispatchingCollector(collector, 16))
            else -> (source as SwitchFlow).collect(DispatchingCollector(collector, 18))
        }
    }
}
