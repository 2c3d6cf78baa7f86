/*
 * Saves the state of BindingRepository.fetch across suspensions; repository, params, scope and
 * savedRepository hold values that must survive a suspension. On resume, invokeSuspend stores the
 * result, sets the label's sign bit and calls fetch with two nulls and itself, so fetch continues
 * from these fields.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Suspension state of BindingRepository.fetch
public final class BindingRepositoryContinuation extends ContinuationImpl {
    public BindingRepository repository;

    public GetFullEmissionUseCaseRequestParams params;

    public kotlinx.coroutines.Job scope;

    public BindingRepository savedRepository;

    public Object suspendResult;

    public int suspendState;

    public final BindingRepository owner;

    public BindingRepositoryContinuation(BindingRepository bindingRepository, Continuation continuation) {
        super(continuation);
        this.owner = bindingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, this);
    }
}
