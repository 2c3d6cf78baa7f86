/*
 * Flow that collects a SourceFlow through a wrapping collector, built from the caller's collector
 * and an integer code chosen by kind. collect builds the wrapper and hands it to source.collect
 * with the caller's continuation. It passes COROUTINE_SUSPENDED straight back so the caller can
 * suspend; any other result becomes Unit. Nothing is cached between calls: each collect builds a
 * new wrapper and collects the source again.
 */
package app.home;

import app.binding.DispatchingCollector;
import app.checkout.OperatorCollector;
import app.checkout3.ResourceMapper;
import app.fetch.ResourceFlowCollector;
import app.search.SourceFlow;

import kotlin.Unit;

/**
 * Collects the source through a wrapping collector chosen by kind.
 */
public final class MappedFlow implements kotlinx.coroutines.flow.Flow {
    public MappedFlow(SourceFlow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public final int kind;
    public final SourceFlow source;

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // For example, kind 6 builds new ResourceMapper(collector, 2), while kind 8 or a negative
        // kind falls to default and uses code 19.
        switch (kind) {
            case 0: {
                final OperatorCollector operatorCollector = new OperatorCollector(collector, 26);
                final Object collected = source.collect(operatorCollector, continuation);
                // The identity check against COROUTINE_SUSPENDED is needed: returning Unit while
                // the source is suspended would tell the caller that collection had already
                // finished.
                return collected == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 1: {
                final ResourceFlowCollector resourceFlowCollector = new ResourceFlowCollector(collector, 16);
                final Object collected = source.collect(resourceFlowCollector, continuation);
                return collected == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 2: {
                // Kinds 1 and 2 share ResourceFlowCollector; only the code differs, 16 versus 22.
                final ResourceFlowCollector resourceFlowCollector = new ResourceFlowCollector(collector, 22);
                final Object collected = source.collect(resourceFlowCollector, continuation);
                return collected == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 3: {
                // Kinds 3 and 4 share DispatchingCollector, with codes 1 and 17.
                final DispatchingCollector dispatchingCollector = new DispatchingCollector(collector, 1);
                final Object collected = source.collect(dispatchingCollector, continuation);
                return collected == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 4: {
                final DispatchingCollector dispatchingCollector = new DispatchingCollector(collector, 17);
                final Object collected = source.collect(dispatchingCollector, continuation);
                return collected == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 5: {
                // Kinds 5, 6 and 7 and the default share ResourceMapper, with codes 1, 2, 7 and
                // 19.
                final ResourceMapper resourceMapper = new ResourceMapper(collector, 1);
                final Object collected = source.collect(resourceMapper, continuation);
                return collected == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 6: {
                final ResourceMapper resourceMapper = new ResourceMapper(collector, 2);
                final Object collected = source.collect(resourceMapper, continuation);
                return collected == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 7: {
                final ResourceMapper resourceMapper = new ResourceMapper(collector, 7);
                final Object collected = source.collect(resourceMapper, continuation);
                return collected == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            default: {
                final ResourceMapper resourceMapper = new ResourceMapper(collector, 19);
                final Object collected = source.collect(resourceMapper, continuation);
                return collected == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
        }
    }
}
