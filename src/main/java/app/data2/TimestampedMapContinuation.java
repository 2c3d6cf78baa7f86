/*
 * Keeps a suspended ItemsRepository.loadAnalogues with a LinkedHashMap, a long timestamp and a
 * repository reference held across the wait.
 */
package app.data2;

import java.util.LinkedHashMap;

// Suspended state of ItemsRepository.loadAnalogues.
public final class TimestampedMapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TimestampedMapContinuation(ItemsRepository viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.suspendLabel |= Integer.MIN_VALUE;
        // The two long parameters are primitives and cannot be null, so 0L is passed for each; the
        // state travels in this object.
        return owner.loadAnalogues(0L, 0L, this);
    }

    public LinkedHashMap timestampMap;
    public Object resumeValue;
    public int suspendLabel;
    public final ItemsRepository owner;

    public long timestamp;
    public ItemsRepository repository;
}
