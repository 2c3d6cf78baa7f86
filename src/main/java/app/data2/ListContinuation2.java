/*
 * Keeps a suspended OrdersRepository.checkItemsAvailability with a list, its iterator and an int
 * index held across the wait, and calls that method again with itself and a null first argument on
 * resume.
 */
package app.data2;

import java.util.Iterator;
import java.util.List;

// Suspended state of OrdersRepository.checkItemsAvailability.
public final class ListContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ListContinuation2(OrdersRepository viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.ownerRef = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.suspendLabel |= Integer.MIN_VALUE;
        return this.ownerRef.checkItemsAvailability(null, this);
    }

    public Object resumeValue;
    public int suspendLabel;
    /**
     * ownerRef is fixed at construction and receives the resume call; owner is a separate,
     * assignable field.
     */
    public final OrdersRepository ownerRef;
    public OrdersRepository owner;
    public List itemList;
    public Iterator listIterator;
    public int index;
}
