/*
 * Three-argument suspend function that pairs two ResultBase values into an OrderScreenOutcome.
 * invoke builds a fresh instance with the same variant, stores the two values in first and second,
 * and runs invokeSuspend at once with Unit, so nothing here actually suspends. The variant decides
 * which outcome slot receives the second value.
 */
package app.payment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.ResultKt;
import spay.sdk.domain.model.OrderScreenOutcome;

public final class OrderOutcomeSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ResultBase first;
    public ResultBase second;
    public final int variant;

    public OrderOutcomeSuspend(int i, int i2, Continuation continuation2) {
        // Arity 3 goes to SuspendLambda; variant is stored separately and copied into every fresh
        // instance that invoke creates.
        super(i, continuation2);
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                ResultBase resultBase = (ResultBase) obj;
                ResultBase resultBase2 = (ResultBase) obj2;
                OrderOutcomeSuspend orderOutcomeSuspend = new OrderOutcomeSuspend(3, 0, (Continuation) obj3);
                orderOutcomeSuspend.first = resultBase;
                orderOutcomeSuspend.second = resultBase2;
                return orderOutcomeSuspend.invokeSuspend(Unit.INSTANCE);
            default:
                ResultBase resultBase3 = (ResultBase) obj;
                ResultBase resultBase4 = (ResultBase) obj2;
                OrderOutcomeSuspend orderOutcomeSuspend2 = new OrderOutcomeSuspend(3, 1, (Continuation) obj3);
                orderOutcomeSuspend2.first = resultBase3;
                orderOutcomeSuspend2.second = resultBase4;
                return orderOutcomeSuspend2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj carries a failure; invoke passes Unit, which goes through.
                ResultKt.throwOnFailure(obj);
                // Variant 0 fills the first two slots: inputs A and B give the outcome (A, B,
                // null).
                return new OrderScreenOutcome(this.first, this.second, null);
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Any other variant skips the middle slot: inputs A and B give (A, null, B).
                return new OrderScreenOutcome(this.first, null, this.second);
        }
    }
}
