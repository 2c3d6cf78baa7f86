/*
 * Saves the state of ResourceMapper.emit across suspensions. On resume, invokeSuspend stores the
 * result, sets the label's sign bit and calls emit again with null and itself, so emit continues
 * from the state kept here.
 */
package app.payment;

import app.checkout3.ResourceMapper;

// Suspension state of ResourceMapper.emit
public final class ResourceMapperContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object suspendResult;

    public int suspendState;

    public final ResourceMapper mapper;

    public ResourceMapperContinuation(ResourceMapper resourceMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mapper = resourceMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
