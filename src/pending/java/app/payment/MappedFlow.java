package app.payment;

import app.checkout3.ResourceMapper;
import kotlin.Unit;

// Collects the upstream flow through the collector selected by index
public final class MappedFlow implements cn.j_2 {
    public final int index;
    public final b4.r_2 upstream;

    public MappedFlow(b4.r_2 upstream, int i) {
        this.index = i;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(cn.k_2 collector, dm.c continuation) {
        Object obj;
        // Index picks the wrapping collector: 0 uses ResourceMapper, while 1, 2 and any other
        // value use TransformCollector with different selectors.
        switch (this.index) {
            case 0:
                obj = this.upstream.collect(new ResourceMapper(collector, 29), continuation);
                // COROUTINE_SUSPENDED must pass through unchanged so the caller suspends; a
                // finished collection reports Unit.
                return obj == em.a_2.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            case 1:
                obj = this.upstream.collect(new TransformCollector(collector, 4), continuation);
                return obj == em.a_2.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            case 2:
                obj = this.upstream.collect(new TransformCollector(collector, 6), continuation);
                return obj == em.a_2.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            default:
                obj = this.upstream.collect(new TransformCollector(collector, 12), continuation);
                return obj == em.a_2.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
        }
    }
}
