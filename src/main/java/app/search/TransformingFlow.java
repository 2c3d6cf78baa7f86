/*
 * A flow that collects its upstream through one of several wrapping collectors, chosen by the
 * variant fixed at construction. Each wrapper receives the downstream collector and its own
 * numeric code. Values pass from upstream through that wrapper, which applies its own handling, on
 * to the downstream collector. collect returns the suspension marker when upstream suspends and
 * Unit otherwise. Variants 0 to 10 use OperatorCollector, 11 to 14 ResourceFlowCollector, 15 to 20
 * DispatchingCollector and 21 to 26 ResourceMapper. Any other variant, including negatives, uses
 * the payment package's FlowCollector with code 13.
 */
package app.search;

import app.binding.DispatchingCollector;
import app.checkout.OperatorCollector;
import app.checkout3.ResourceMapper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.fetch.ResourceFlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class TransformingFlow implements Flow
{
    /**
     * Any int is accepted; values outside 0 to 26 fall through to the default branch instead of
     * failing.
     */
    public final int variant;
    /**
     * Collected afresh on every call to collect, with a new wrapper each time, so this flow keeps
     * no state between collections.
     */
    public final Flow upstream;

    public TransformingFlow(Flow upstream, int variant) {
        this.variant = variant;
        this.upstream = upstream;
    }

    // Each variant wraps the downstream collector in a different operator before collecting upstream.
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        switch (variant) {
            case 0: {
                // The wrapper's second argument is its own selector, not this flow's variant:
                // variant 0 passes code 3, variant 1 passes 6, and so on. Keep the two numbers
                // apart when adding cases. Any upstream result other than COROUTINE_SUSPENDED is
                // replaced by Unit, so the upstream's own completion value never reaches the
                // caller.
                Object result = upstream.collect(new OperatorCollector(collector, 3), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 1: {
                Object result = upstream.collect(new OperatorCollector(collector, 6), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 2: {
                Object result = upstream.collect(new OperatorCollector(collector, 8), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 3: {
                Object result = upstream.collect(new OperatorCollector(collector, 11), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 4: {
                Object result = upstream.collect(new OperatorCollector(collector, 12), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 5: {
                Object result = upstream.collect(new OperatorCollector(collector, 13), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 6: {
                Object result = upstream.collect(new OperatorCollector(collector, 14), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 7: {
                Object result = upstream.collect(new OperatorCollector(collector, 15), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 8: {
                Object result = upstream.collect(new OperatorCollector(collector, 24), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 9: {
                Object result = upstream.collect(new OperatorCollector(collector, 25), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 10: {
                Object result = upstream.collect(new OperatorCollector(collector, 28), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 11: {
                // Variants 11 to 14 use ResourceFlowCollector. Its codes 13, 24 and 25 repeat
                // numbers used with OperatorCollector, but they select behaviour inside a
                // different class.
                Object result = upstream.collect(new ResourceFlowCollector(collector, 10), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 12: {
                Object result = upstream.collect(new ResourceFlowCollector(collector, 13), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 13: {
                Object result = upstream.collect(new ResourceFlowCollector(collector, 24), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 14: {
                Object result = upstream.collect(new ResourceFlowCollector(collector, 25), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 15: {
                // Variants 15 to 20 use DispatchingCollector with codes 3, 4, 12, 19, 24 and 25.
                Object result = upstream.collect(new DispatchingCollector(collector, 3), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 16: {
                Object result = upstream.collect(new DispatchingCollector(collector, 4), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 17: {
                Object result = upstream.collect(new DispatchingCollector(collector, 12), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 18: {
                Object result = upstream.collect(new DispatchingCollector(collector, 19), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 19: {
                Object result = upstream.collect(new DispatchingCollector(collector, 24), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 20: {
                Object result = upstream.collect(new DispatchingCollector(collector, 25), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 21: {
                // Variants 21 to 26 use ResourceMapper, starting at code 0 for variant 21.
                Object result = upstream.collect(new ResourceMapper(collector, 0), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 22: {
                Object result = upstream.collect(new ResourceMapper(collector, 6), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 23: {
                Object result = upstream.collect(new ResourceMapper(collector, 12), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 24: {
                Object result = upstream.collect(new ResourceMapper(collector, 14), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 25: {
                Object result = upstream.collect(new ResourceMapper(collector, 15), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            case 26: {
                Object result = upstream.collect(new ResourceMapper(collector, 17), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
            default: {
                // The payment package's FlowCollector is written fully qualified because its
                // simple name clashes with the imported kotlinx FlowCollector interface.
                Object result = upstream.collect(new app.payment.FlowCollector(collector, 13), continuation); return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE; }
        }
    }
}
