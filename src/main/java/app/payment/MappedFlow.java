/*
 * Flow adapter: collect wraps the downstream collector in a wrapper picked by index and collects
 * upstream into it, so every value goes through that wrapper before reaching the caller.
 */
package app.payment;

import kotlin.coroutines.Continuation;

import app.checkout3.ResourceMapper;
import kotlin.Unit;

// Collects the upstream flow through the collector selected by index
public final class MappedFlow implements kotlinx.coroutines.flow.Flow {
    public final int index;
    public final kotlinx.coroutines.flow.Flow upstream;

    public MappedFlow(kotlinx.coroutines.flow.Flow upstream, int i) {
        this.index = i;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        Object obj;
        // Index 0 uses ResourceMapper with code 29, and 1 and 2 use TransformCollector with 4 and
        // 6; any other index, e.g. 7 or -1, gets TransformCollector with 12.
        switch (this.index) {
            case 0:
                obj = this.upstream.collect(new ResourceMapper(collector, 29), continuation);
                // COROUTINE_SUSPENDED is passed up so the caller suspends too; a completed collect
                // is reported as Unit.
                return obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            case 1:
                obj = this.upstream.collect(new TransformCollector(collector, 4), continuation);
                return obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            case 2:
                obj = this.upstream.collect(new TransformCollector(collector, 6), continuation);
                return obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            default:
                obj = this.upstream.collect(new TransformCollector(collector, 12), continuation);
                return obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
        }
    }
}
