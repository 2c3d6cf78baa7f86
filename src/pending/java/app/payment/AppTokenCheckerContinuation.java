/*
 * Saves the state of AppTokenChecker.checkAppToken across suspensions. On resume, invokeSuspend
 * stores the result, sets the label's sign bit and calls checkAppToken with itself, so the check
 * continues from the state kept here.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of AppTokenChecker.checkAppToken
public final class AppTokenCheckerContinuation extends ContinuationImpl {
    public Object suspendResult;

    public int suspendState;

    public final AppTokenChecker checker;

    public AppTokenCheckerContinuation(AppTokenChecker appTokenChecker, ContinuationImpl continuation) {
        super(continuation);
        this.checker = appTokenChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.checker.checkAppToken(this);
    }
}
