/*
 * Flow that collects a MutableStateFlow through a wrapper chosen by caseId. Case 0 uses
 * OperatorCollector with 9, and any other value uses DispatchingCollector with 14.
 */
package app.ui.search;

import app.binding.DispatchingCollector;
import app.checkout.OperatorCollector;

public final class MappedFlow implements kotlinx.coroutines.flow.Flow {
    public final int caseId;
    public final kotlinx.coroutines.flow.MutableStateFlow upstream;

    public MappedFlow(kotlinx.coroutines.flow.MutableStateFlow stateFlow, int i) {
        this.caseId = i;
        this.upstream = stateFlow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, kotlin.coroutines.Continuation continuation2) {
        switch (this.caseId) {
            case 0:
                this.upstream.collect(new OperatorCollector(flowCollector, 9), continuation2);
                // Whatever upstream.collect returns is dropped and COROUTINE_SUSPENDED is
                // returned. Collecting a StateFlow never returns normally, so there is no Unit
                // result to pass on.
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                this.upstream.collect(new DispatchingCollector(flowCollector, 14), continuation2);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
