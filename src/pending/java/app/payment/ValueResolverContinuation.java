/*
 * Saves the state of ValueResolver.resolve across suspensions, including rawValue. On resume,
 * invokeSuspend stores the result, sets the label's sign bit and calls the static resolve with the
 * resolver and itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ValueResolver.resolve
public final class ValueResolverContinuation extends ContinuationImpl {
    public String rawValue;

    public Object suspendResult;

    public int suspendState;

    public final ValueResolver resolver;

    public ValueResolverContinuation(ValueResolver resolver, ContinuationImpl continuation) {
        super(continuation);
        this.resolver = resolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.suspendState |= Integer.MIN_VALUE;
        return ValueResolver.resolve(this.resolver, this);
    }
}
