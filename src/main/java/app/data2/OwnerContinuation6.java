/*
 * Keeps the state label and latest result for PhoneAuthRequest.produce, and re-enters produce with
 * itself when resumed.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link PhoneAuthRequest#produce}. */
public final class OwnerContinuation6 extends ContinuationImpl {
    public final PhoneAuthRequest owner;
    public Object result;
    public int state;

    public OwnerContinuation6(PhoneAuthRequest phoneAuthRequest, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = phoneAuthRequest;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // The result is stored before the label is flagged and produce is re-entered, so it is in
        // place when produce runs.
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.produce(this);
    }
}
