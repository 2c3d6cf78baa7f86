/*
 * Forwards one flow into a collector, choosing it by an integer variant fixed at construction and
 * reading it from the incoming value cast to the type that branch expects. A null value or a null
 * flow property forwards an empty flow, so the collector gets nothing.
 */
package app.ui.search

import app.payment.ResultBase
import app.paging.PagerWithListName
import app.paging.PagerWithMeta
import app.paging.SearchPager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import spay.sdk.domain.model.OrderScreenOutcome

class OutcomeEmitter(
    private val variant: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /** The form the flows build it in: arity, variant and a continuation that is not used. */
    constructor(arity: Int, variant: Int, continuation: Continuation<*>?) : this(variant)

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) = collect(collector, value)

    /**
     * A non-null value of the wrong type for its branch throws ClassCastException, so each variant
     * must be paired with its matching value.
     */
    suspend fun collect(collector: FlowCollector<Any?>, value: Any?) {
        when (variant) {
            0 -> collector.emitAll((value as SearchPager?)?.meta ?: emptyFlow())
            1 -> collector.emitAll((value as SearchPager?)?.suggestions ?: emptyFlow())
            // Wraps the payment result into a single-item flow
            14 -> collector.emitAll(
                flowOf(
                    OrderScreenOutcome(
                        value as ResultBase?,
                        null,
                        null
                    )
                )
            )
            // Variants 10 and 3 share this branch, and any variant not listed, such as 2, reads
            // meta from a PagerWithMeta.
            10, 3 -> collector.emitAll((value as PagerWithListName?)?.listName ?: emptyFlow())
            else -> collector.emitAll(
                (value as PagerWithMeta?)?.let { pagerData ->
                    pagerData.meta
                } ?: emptyFlow()
            )
        }
    }
}
