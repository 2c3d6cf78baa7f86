/*
 * Keeps a suspended OfferSpecialsFetcher.produce together with a LinkedHashMap held across the
 * wait; on resume the value goes into resultValue and produce runs again with this object.
 */
package app.data2;

import java.util.LinkedHashMap;

// Suspended state of OfferSpecialsFetcher.produce.
public final class LinkedMapContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LinkedMapContinuation2(OfferSpecialsFetcher viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Label 2 becomes -2147483646; the low bits are untouched.
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.produce(this);
    }

    public Object resumeValue;
    public int suspendLabel;
    public final OfferSpecialsFetcher owner;

    public LinkedHashMap linkedMap;
    public Object resultValue;
}
