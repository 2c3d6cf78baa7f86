/*
 * Suspend lambda of three arguments that turns an amount and a description into a BnplSum, or into
 * null when the amount is null. invoke builds a fresh instance that carries the arguments and runs
 * invokeSuspend on it directly, so the work finishes without suspending. The variant number is
 * copied into each fresh instance.
 */
package app.payment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class CreateSessionAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object>
{
    public Long amount;
    public String description;
    /**
     * Selects the switch branch in invoke and invokeSuspend; 0 and every other value lead to
     * branches with identical bodies.
     */
    public final int variant;

    public CreateSessionAction(
            int arity,
            int variant,
            Continuation continuation
    ) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object value1, Object value2, Object continuation) {
        int variant = this.variant;
        // The first argument must be a Long and the second a String; another type throws
        // ClassCastException here, while null passes the cast.
        Long amount = (Long) value1;
        String description = (String) value2;
        Continuation completion = (Continuation) continuation;
        switch (variant) {
            case 0: {
                // A new instance holds the arguments, so the instance that receives the call keeps
                // no per-call state; the arity passed is 3.
                CreateSessionAction action = new CreateSessionAction(3, 0, completion);
                action.amount = amount;
                action.description = description;
                // Passing Unit as the result means throwOnFailure below does not throw, so the
                // BnplSum comes back at once.
                return action.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                CreateSessionAction action = new CreateSessionAction(3, 1, completion);
                action.amount = amount;
                action.description = description;
                return action.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        switch (variant) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the exception when result is a Kotlin Result failure.
                kotlin.ResultKt.throwOnFailure(result);
                Long amount = this.amount;
                String description = this.description;
                // Example: amount 1500L with description "x" gives BnplSum(1500, "x"); a null
                // amount gives null whatever the description is.
                return amount != null ? new BnplSum(amount.longValue(), description) : null;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                Long amount = this.amount;
                String description = this.description;
                return amount != null ? new BnplSum(amount.longValue(), description) : null;
            }
        }
    }
}
