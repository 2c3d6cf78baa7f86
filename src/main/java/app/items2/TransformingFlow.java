/*
 * Wraps an upstream Flow so that each collection passes through an ItemsFilterFlow bound to the
 * owning ItemsFragment. kind only picks which ItemsFilterFlow mode is used.
 */
package app.items2;

import app.checkout.OperatorFlow;

import kotlin.Unit;

public final class TransformingFlow implements kotlinx.coroutines.flow.Flow {


    public final int kind;
    public final kotlinx.coroutines.flow.Flow source;
    public final ItemsFragment owner;

    public TransformingFlow(kotlinx.coroutines.flow.Flow source, ItemsFragment owner, int kind) {
        this.kind = kind;
        this.source = source;
        this.owner = owner;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation completion) {
        int k = kind;
        Object singleton;
        kotlinx.coroutines.flow.Flow flow = source;
        singleton = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ItemsFragment owner = this.owner;
        switch (k) {
            case 0: {
                // kind 0 maps to ItemsFilterFlow mode 2; any other kind maps to mode 3.
                ItemsFilterFlow collector1 = new ItemsFilterFlow(collector, owner, 2);
                Object result = flow.collect(collector1, completion);
                // If the upstream collect suspends, COROUTINE_SUSPENDED is passed back unchanged
                // so the caller suspends too; any other completion is reported as Unit.
                if (result != singleton ) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            default: {
                ItemsFilterFlow collector2 = new ItemsFilterFlow(collector, owner, 3);
                Object result = flow.collect(collector2, completion);
                if (result != singleton ) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
    }

}
