/*
 * Wraps an upstream flow and, when collected, subscribes to it through an adapter collector that
 * wraps the downstream collector. The adapter class and a fixed mode number are chosen by kind:
 * kinds 0 to 3 use ResourceFlowCollector, 4 to 6 DispatchingCollector, and 7 and all others
 * ResourceMapper. This class does no per-item work itself; it only builds the adapter and passes
 * the upstream collect result back, either the suspend marker or Unit.
 */
package app.main;

import app.binding.DispatchingCollector;
import app.checkout3.ResourceMapper;
import app.fetch.ResourceFlowCollector;
import kotlin.Unit;

public final class FlowMapper implements kotlinx.coroutines.flow.Flow {
    /**
     * Selects adapter and mode; for example kind 5 collects through a DispatchingCollector with
     * mode 15, and any value outside 0 to 7 acts like a ResourceMapper with mode 22.
     */
    public final int kind;
    /**
     * Upstream flow, collected anew each time collect is called on this object.
     */
    public final kotlinx.coroutines.flow.Flow source;

    public FlowMapper(kotlinx.coroutines.flow.Flow resultFlow, int i) {
        this.kind = i;
        this.source = resultFlow;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation2) {
        int i = this.kind;
        kotlinx.coroutines.flow.Flow resultFlow = this.source;
        switch (i) {
            case 0:
                // A new adapter is built for every collection, so two collectors of this flow
                // never share adapter state.
                Object collect = resultFlow.collect(new ResourceFlowCollector(collector, 9), continuation2);
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit = Unit.INSTANCE;
                // When the upstream suspends, COROUTINE_SUSPENDED is passed up so the caller
                // suspends too; otherwise collection has finished and Unit is returned. The same
                // rule holds for every branch below.
                return collect == coroutineSingletons ? collect : unit;
            case 1:
                Object collect2 = resultFlow.collect(new ResourceFlowCollector(collector, 12), continuation2);
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit2 = Unit.INSTANCE;
                return collect2 == coroutineSingletons2 ? collect2 : unit2;
            case 2:
                Object collect3 = resultFlow.collect(new ResourceFlowCollector(collector, 14), continuation2);
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit3 = Unit.INSTANCE;
                return collect3 == coroutineSingletons3 ? collect3 : unit3;
            case 3:
                Object collect4 = resultFlow.collect(new ResourceFlowCollector(collector, 29), continuation2);
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons4 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit4 = Unit.INSTANCE;
                return collect4 == coroutineSingletons4 ? collect4 : unit4;
            case 4:
                // From kind 4 on, the downstream collector is wrapped in a DispatchingCollector
                // rather than a ResourceFlowCollector.
                Object collect5 = resultFlow.collect(new DispatchingCollector(collector, 11), continuation2);
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons5 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit5 = Unit.INSTANCE;
                return collect5 == coroutineSingletons5 ? collect5 : unit5;
            case 5:
                Object collect6 = resultFlow.collect(new DispatchingCollector(collector, 15), continuation2);
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons6 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit6 = Unit.INSTANCE;
                return collect6 == coroutineSingletons6 ? collect6 : unit6;
            case 6:
                Object collect7 = resultFlow.collect(new DispatchingCollector(collector, 21), continuation2);
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons7 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit7 = Unit.INSTANCE;
                return collect7 == coroutineSingletons7 ? collect7 : unit7;
            case 7:
                // Kinds 7 and above use ResourceMapper; 7 and the default differ only in the mode
                // number passed.
                Object collect8 = resultFlow.collect(new ResourceMapper(collector, 21), continuation2);
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons8 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit8 = Unit.INSTANCE;
                return collect8 == coroutineSingletons8 ? collect8 : unit8;
            // Negative kinds and any kind above 7 end up here too.
            default:
                Object collect9 = resultFlow.collect(new ResourceMapper(collector, 22), continuation2);
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons9 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                Unit unit9 = Unit.INSTANCE;
                return collect9 == coroutineSingletons9 ? collect9 : unit9;
        }
    }
}
