/*
 * Resume state for MappingCollector.emit. invokeSuspend saves the result and sets label's sign
 * bit, which by the Kotlin coroutine convention marks the call as a resumption. It then re-enters
 * emit with this object and a null value.
 */
package app.payment;

import app.mapping.MappingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation5 extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector owner;

    public EmitContinuation5(final MappingCollector owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
