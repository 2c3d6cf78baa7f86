/*
 * Flow that forwards each collection to a wrapped upstream Flow after wrapping the downstream
 * collector. Unlike MappedFlow, it passes on whether upstream suspended.
 */
package app.ui.search;

import app.binding.DispatchingCollector;
import app.checkout.OperatorCollector;
import app.fetch.ResourceFlowCollector;
import app.mapping.MappingCollector;

import kotlin.Unit;

/**
 * Collects upstream through a different collector wrapper and tag, chosen by
 * caseId.
 */
public final class WrappedFlow implements kotlinx.coroutines.flow.Flow {
    public final int caseId;
    public final kotlinx.coroutines.flow.Flow upstream;

    /**
     * The sharedFlow parameter is typed as a general Flow, so any Flow can be wrapped.
     */
    public WrappedFlow(kotlinx.coroutines.flow.Flow sharedFlow, int i) {
        this.caseId = i;
        this.upstream = sharedFlow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation2) {
        // Captured once so each branch can compare by identity. If upstream.collect suspended,
        // that same marker is returned so the caller suspends too; otherwise collection finished
        // and Unit is returned.
        Object obj = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.caseId) {
            // Wrappers by caseId are: 0 OperatorCollector with 10; 1 ResourceFlowCollector with
            // 20; 2 to 4 DispatchingCollector with 6, 8 and 9; 5 MappingCollector with 5; any
            // other value MappingCollector with 10.
            case 0:
                Object collect = this.upstream.collect(new OperatorCollector(flowCollector, 10), continuation2);
                return collect == obj ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.upstream.collect(new ResourceFlowCollector(flowCollector, 20), continuation2);
                return collect2 == obj ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.upstream.collect(new DispatchingCollector(flowCollector, 6), continuation2);
                return collect3 == obj ? collect3 : Unit.INSTANCE;
            case 3:
                Object collect4 = this.upstream.collect(new DispatchingCollector(flowCollector, 8), continuation2);
                return collect4 == obj ? collect4 : Unit.INSTANCE;
            case 4:
                Object collect5 = this.upstream.collect(new DispatchingCollector(flowCollector, 9), continuation2);
                return collect5 == obj ? collect5 : Unit.INSTANCE;
            case 5:
                Object collect6 = this.upstream.collect(new MappingCollector(flowCollector, 5), continuation2);
                return collect6 == obj ? collect6 : Unit.INSTANCE;
            default:
                Object collect7 = this.upstream.collect(new MappingCollector(flowCollector, 10), continuation2);
                return collect7 == obj ? collect7 : Unit.INSTANCE;
        }
    }
}
