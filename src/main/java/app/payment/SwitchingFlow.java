/*
 * Flow that collects one SharedFlow through a wrapper collector chosen by kind, so one class
 * serves six different mappings of the same source. collect passes the downstream collector into
 * the wrapper and starts collecting the source. If that collection suspends, COROUTINE_SUSPENDED
 * goes back to the caller; otherwise the result is Unit.
 */
package app.payment;

import app.checkout3.ResourceMapper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;
import app.mapping.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SwitchingFlow implements Flow {
    public final int kind;
    public final SharedFlow source;

    public SwitchingFlow(SharedFlow flow, int i) {
        this.kind = i;
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // kind 0 and 1 wrap with ResourceMapper 26 or 27, and 2, 3 and 4 wrap with
        // MappingCollector 0, 2 or 8. Any other value, negatives included, falls to
        // MappingCollector 9. Example: kind 7 collects through MappingCollector with 9.
        switch (this.kind) {
            case 0:
                Object collect = this.source.collect(new ResourceMapper(flowCollector, 26), continuation);
                // The suspension marker is passed through unchanged so the caller suspends too;
                // any other return is reported as Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.source.collect(new ResourceMapper(flowCollector, 27), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.source.collect(new MappingCollector(flowCollector, 0), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                Object collect4 = this.source.collect(new MappingCollector(flowCollector, 2), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                Object collect5 = this.source.collect(new MappingCollector(flowCollector, 8), continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            default:
                Object collect6 = this.source.collect(new MappingCollector(flowCollector, 9), continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
        }
    }
}
