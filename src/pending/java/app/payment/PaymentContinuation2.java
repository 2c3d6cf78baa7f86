/*
 * Resume object for SessionManager's static runSession: resuming stores the incoming value, sets
 * the top bit of labelBits and calls runSession with the stored service, two nulls and itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentContinuation2 extends ContinuationImpl {
    public SessionManager cachedService;
    public Object result;
    public int labelBits;
    public final SessionManager service;

    public PaymentContinuation2(SessionManager sessionManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.service = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return SessionManager.runSession(this.service, null, null, this);
    }
}
