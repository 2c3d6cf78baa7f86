/*
 * Runs one of three cart actions for the store-check fragment as a two-argument suspend lambda,
 * with mode choosing the action. Modes 0 and 1 rebuild the order lines from the fragment's merged
 * items and ask the view model for analogues, using the store id and promo code from the fragment
 * arguments; mode 1 also marks the fragment as changed. Any other mode reads the view model's
 * current resource state and, when it carries store data, navigates to checkout. invoke always
 * makes a fresh instance through create and runs it at once, so the first invoke argument is only
 * cast and never used.
 */
package app.order.cart;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.ui2.AppHelper;
import kotlin.ResultKt;

import com.cyroren.pz.valueobject.OrderCheckResponseItem;
import com.cyroren.pz.valueobject.OrderCheckResponseStore;
import com.cyroren.pz.valueobject.OrderItemStore;
import com.cyroren.pz.valueobject.Resource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class CartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the action: 0 and 1 request analogues, and every other value opens checkout; create
     * keeps 0 and 1 as they are and turns any other value into 2.
     */
    public final int mode;
    public final CheckOrderInStoreFragment fragment;

    /**
     * The arity 2 given to the superclass matches the two invoke arguments; the continuation
     * passed in is the caller's completion.
     */
    public CartCoroutine(CheckOrderInStoreFragment checkOrderInStoreFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.fragment = checkOrderInStoreFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Unit.INSTANCE is the resume value here, so throwOnFailure in invokeSuspend finds
                // no failure on this direct path.
                return ((CartCoroutine) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CartCoroutine) create((OrderCheckResponseItem) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CartCoroutine) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.mode;
        CheckOrderInStoreFragment checkOrderInStoreFragment = this.fragment;
        switch (i) {
            case 0:
                return new CartCoroutine(checkOrderInStoreFragment, continuation, 0);
            case 1:
                return new CartCoroutine(checkOrderInStoreFragment, continuation, 1);
            default:
                return new CartCoroutine(checkOrderInStoreFragment, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList orderItems;
        Iterator it;
        CheckOrderInStoreFragment checkOrderInStoreFragment = this.fragment;
        int i3 = this.mode;
        switch (i3) {
            case 0:
                // throwOnFailure rethrows when the resume value is a failed Result; otherwise the
                // body runs.
                ResultKt.throwOnFailure(obj);
                CheckOrderViewModel viewModel = checkOrderInStoreFragment.getViewModel();
                long j = checkOrderInStoreFragment.requireArguments().getLong("args_store_id");
                List<OrderCheckResponseItem> mergedItems = checkOrderInStoreFragment.getMergedItems();
                // The capacity is the merged-item count, since a List reports its size; the 10
                // would apply only to an iterable that is not a collection.
                orderItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(mergedItems, 10));
                it = mergedItems.iterator();
                while (it.hasNext()) {
                    OrderCheckResponseItem orderCheckResponseItem = (OrderCheckResponseItem) it.next();
                    // Each merged item becomes one order line carrying its id and total count,
                    // with both flags false; an empty cart yields an empty list that is still
                    // sent.
                    orderItems.add(new OrderItemStore(orderCheckResponseItem.getId(), orderCheckResponseItem.getTotalItems(), false, false));
                }
                String promoCode = checkOrderInStoreFragment.requireArguments().getString("ARGS_PROMOCODE");
                checkOrderInStoreFragment.requireArguments().getLong("args_pickup_date");
                viewModel.requestAnalogues(j, promoCode, orderItems);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Only this mode flags the fragment as changed; mode 0 sends the same request
                // without touching hasChanges.
                checkOrderInStoreFragment.hasChanges = true;
                CheckOrderViewModel viewModel2 = checkOrderInStoreFragment.getViewModel();
                long j2 = checkOrderInStoreFragment.requireArguments().getLong("args_store_id");
                List<OrderCheckResponseItem> mergedItems2 = checkOrderInStoreFragment.getMergedItems();
                orderItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(mergedItems2, 10));
                it = mergedItems2.iterator();
                while (it.hasNext()) {
                    OrderCheckResponseItem orderCheckResponseItem2 = (OrderCheckResponseItem) it.next();
                    orderItems.add(new OrderItemStore(orderCheckResponseItem2.getId(), orderCheckResponseItem2.getTotalItems(), false, false));
                }
                String promoCode2 = checkOrderInStoreFragment.requireArguments().getString("ARGS_PROMOCODE");
                checkOrderInStoreFragment.requireArguments().getLong("args_pickup_date");
                viewModel2.requestAnalogues(j2, promoCode2, orderItems);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                // getValue is expected to be non-null here, while the data inside the Resource may
                // be null, and then nothing happens.
                OrderCheckResponseStore orderCheckResponseStore = (OrderCheckResponseStore) ((Resource) checkOrderInStoreFragment.getViewModel().getResourceState().getValue()).getData();
                if (orderCheckResponseStore != null) {
                    // The checkout screen gets the whole store result plus the promo code
                    // argument, which is null when the arguments hold no such key.
                    checkOrderInStoreFragment.navigate(AppHelper.newCheckoutFragment(orderCheckResponseStore, checkOrderInStoreFragment.requireArguments().getString("ARGS_PROMOCODE")));
                }
                return Unit.INSTANCE;
        }
    }
}
