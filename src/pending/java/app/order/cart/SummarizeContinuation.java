/*
 * Continuation for the static CheckOrderViewModel.loadAnalogues: on resume it records the value,
 * sets the top bit of label and calls loadAnalogues with the owning view model, a null argument
 * and itself.
 */
package app.order.cart;

import com.cyroren.pz.valueobject.OrderCheckResponseItem;
import com.cyroren.pz.valueobject.OrderCheckResponseStore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class SummarizeContinuation extends ContinuationImpl {
    /**
     * The public fields from cart through mergedItems are typed slots that only loadAnalogues can
     * fill; this class sets none of them, and the view model it passes on is the final field.
     */
    public CheckOrderViewModel cart;
    public OrderCheckResponseStore store;
    public Collection items;
    public Iterator iterator;
    public OrderCheckResponseItem raw;
    public Collection mergedItems;
    public Object result;
    public int label;
    public final CheckOrderViewModel viewModel;

    public SummarizeContinuation(CheckOrderViewModel checkOrderViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = checkOrderViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return CheckOrderViewModel.loadAnalogues(this.viewModel, null, this);
    }
}
