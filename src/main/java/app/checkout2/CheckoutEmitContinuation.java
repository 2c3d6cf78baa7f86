/*
 * Holds the resume state for ResourceFilter.emit: when resumed it keeps the value it was given,
 * marks the label as resuming, and re-enters emit with itself so emit can continue from where it
 * stopped.
 */
package app.checkout2;

import app.data2.ResourceFilter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckoutEmitContinuation extends ContinuationImpl {
    public final ResourceFilter this$0;
    public Object result;
    public int label;

    public CheckoutEmitContinuation(ResourceFilter this$0, Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // sign bit tells the suspend function it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The null first argument is not the resumed value; that value travels in the result field
        // set above.
        return this.this$0.emit((Object) null, this);
    }
}
