/*
 * Saves the state of SetupHandler.install across suspensions: two plain objects, the settings and
 * five SetupHandler slots survive each suspension here. On resume, invokeSuspend stores the
 * result, sets the label's sign bit and calls install with null and itself, so install continues
 * from these fields.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of SetupHandler.install
public final class SetupHandlerContinuation extends ContinuationImpl {
    public Object savedValue;

    public Object savedObject;

    public PaymentSdkSettings settings;

    public SetupHandler firstHandler;

    public SetupHandler secondHandler;

    public SetupHandler thirdHandler;

    public SetupHandler fourthHandler;

    public SetupHandler fifthHandler;

    public Object suspendResult;

    public int suspendState;

    public final SetupHandler handler;

    public SetupHandlerContinuation(SetupHandler setupHandler, ContinuationImpl continuation) {
        super(continuation);
        this.handler = setupHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.handler.install(null, this);
    }
}
