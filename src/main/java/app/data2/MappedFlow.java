/*
 * Wraps a source flow. Each collect call wraps the downstream collector in a new ResourceFilter
 * that carries the stored resource and a mode, then collects the source into that filter. Mode 0
 * builds the filter with 0, and any other mode builds it with 1.
 */
package app.data2;

import com.cyroren.pz.valueobject.Resource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** Collects the source flow through a {@link ResourceFilter} of the given mode. */
public final class MappedFlow implements Flow {
    public final int mode;
    public final Flow source;
    public final Resource resource;

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.mode) {
            case 0:
                ResourceFilter resourceFilter = new ResourceFilter(flowCollector, this.resource, 0);
                Object collected = this.source.collect(resourceFilter, continuation);
                // COROUTINE_SUSPENDED is returned as is so the caller suspends too; any other
                // outcome of the source's collect is replaced by Unit.INSTANCE.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            default:
                // Every mode other than 0 lands here, so a MappedFlow built with mode 5 still gets
                // a filter of mode 1.
                ResourceFilter resourceFilter2 = new ResourceFilter(flowCollector, this.resource, 1);
                Object collected2 = this.source.collect(resourceFilter2, continuation);
                return collected2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collected2 : Unit.INSTANCE;
        }
    }

    public MappedFlow(Flow flow, Resource resource, int mode) {
        this.mode = mode;
        this.source = flow;
        this.resource = resource;
    }
}
