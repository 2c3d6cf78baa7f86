/*
 * Holds the suspended state of a ResourceFlowCollector emit call. When resumed, it stores the
 * incoming result, sets the sign bit of label and calls emit again, passing null and this object
 * as the continuation.
 */
package app.continuations;

import app.fetch.ResourceFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public final ResourceFlowCollector this$0;
    public Object result;

    public EmitContinuation(ResourceFlowCollector resourceFlowCollector, Continuation $completion) {
        super($completion);
        this.this$0 = resourceFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
