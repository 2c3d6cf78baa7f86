/*
 * Holds a suspended OperatorCollector.emit; the resumed value is stored in emittedValue and emit
 * is re-entered with itself, the same steps EmitContinuation2 takes for that method.
 */
package app.data2;

import app.checkout.OperatorCollector;

// Suspended state of OperatorCollector.emit.
public final class FlowEmitContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowEmitContinuation2(OperatorCollector viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.flowCollector = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.emittedValue = result;
        // With label 2 the OR yields -2147483646, the low bits left intact.
        this.suspendLabel |= Integer.MIN_VALUE;
        return flowCollector.emit(null, this);
    }

    public Object emittedValue;
    public int suspendLabel;
    public final OperatorCollector flowCollector;
}
