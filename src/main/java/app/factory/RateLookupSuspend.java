/*
 * Finds, in a Resource holding OrderRate data, the first Rate whose value equals a given int.
 * invoke takes the int, the Resource and a continuation, stores the first two in a new instance
 * and runs its body at once. The body never suspends, so the call returns the matching Rate or
 * null directly.
 */
package app.factory;

import com.cyroren.pz.valueobject.OrderRate;
import com.cyroren.pz.valueobject.Rate;
import com.cyroren.pz.valueobject.Resource;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class RateLookupSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public int rate;
    public Resource resource;

    /**
     * The first argument is the arity, 3 for the number and the resource, plus the continuation.
     */
    public RateLookupSuspend(int n, Continuation continuation2) {
        super(n, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Any Number is accepted; intValue truncates a fractional value.
        int n = ((Number) object).intValue();
        Resource resource1 = (Resource) object2;
        Continuation continuation2 = (Continuation) object3;
        // A fresh instance per call keeps rate and resource from being shared between calls.
        RateLookupSuspend rateLookupSuspend = new RateLookupSuspend(3, continuation2);
        rateLookupSuspend.rate = n;
        rateLookupSuspend.resource = resource1;
        return rateLookupSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        int n = this.rate;
        // A null payload, or a null list, yields null.
        OrderRate orderRate = (OrderRate) this.resource.getData();
        Object found = null;
        if (orderRate != null) {
            List<Rate> list = orderRate.getList();
            if (list != null) {
                // First rate whose value equals the requested one
                for (Object item : list) {
                    // Example: entries with rates 1, 3 and 5 and n = 3 return the second entry; n
                    // = 4 matches none, so found stays null.
                    if (((Rate) item).getRate() == n) {
                        found = item;
                        break;
                    }
                }
                return (Rate) found;
            }
        }
        return found;
    }
}
