/*
 * Holds a suspended ApiFetcher.produce along with a LinkedHashMap and a second ApiFetcher
 * reference; resuming stores the result in resumeValue and re-enters produce with itself.
 */
package app.data2;

import java.util.LinkedHashMap;

// Suspended state of ApiFetcher.produce.
public final class LinkedParamsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LinkedParamsContinuation(ApiFetcher viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Label 3 reads -2147483645 afterwards.
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.produce(this);
    }

    public LinkedHashMap linkedParams;
    public Object resumeValue;
    public final ApiFetcher owner;

    public int suspendLabel;
    public ApiFetcher repository;
}
