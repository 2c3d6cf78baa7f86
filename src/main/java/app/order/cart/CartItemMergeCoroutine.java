/*
 * Three suspend-lambda actions for the store-check fragment, chosen by mode, each acting on the
 * single argument that create stores. Modes 0 and 1 open the info screen for an
 * OrderCheckResponseItem or an Item, using its id and name. Any other mode swaps a chosen analogue
 * into the cart. It rebuilds the order lines from the fragment's merged items and gives the
 * replaced line the analogue's id. It then merges lines that now share an id, marks the fragment
 * as changed and requests analogues again for the store and promo code in the fragment arguments.
 * invoke goes through create so that argument is set before invokeSuspend reads it.
 */
package app.order.cart;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.cart2.ScreenFactory;

import com.cyroren.pz.valueobject.Item;
import com.cyroren.pz.valueobject.OrderCheckResponseItem;
import com.cyroren.pz.valueobject.OrderItemStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

public final class CartItemMergeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The lambda's input, written only by create; invokeSuspend casts it to OrderCheckResponseItem
     * in mode 0 and to Item in every other mode.
     */
    public Object argument;
    public final int mode;
    public final CheckOrderInStoreFragment fragment;

    public CartItemMergeCoroutine(CheckOrderInStoreFragment checkOrderInStoreFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.fragment = checkOrderInStoreFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ((CartItemMergeCoroutine) create((OrderCheckResponseItem) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CartItemMergeCoroutine) create((Item) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CartItemMergeCoroutine) create((Item) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.mode;
        CheckOrderInStoreFragment checkOrderInStoreFragment = this.fragment;
        switch (i) {
            case 0:
                CartItemMergeCoroutine cartItemMergeCoroutine = new CartItemMergeCoroutine(checkOrderInStoreFragment, continuation, 0);
                // Storing obj on the new instance is what hands the invoke argument over to
                // invokeSuspend; each branch does the same.
                cartItemMergeCoroutine.argument = obj;
                return cartItemMergeCoroutine;
            case 1:
                CartItemMergeCoroutine cartItemMergeCoroutine2 = new CartItemMergeCoroutine(checkOrderInStoreFragment, continuation, 1);
                cartItemMergeCoroutine2.argument = obj;
                return cartItemMergeCoroutine2;
            default:
                CartItemMergeCoroutine cartItemMergeCoroutine3 = new CartItemMergeCoroutine(checkOrderInStoreFragment, continuation, 2);
                cartItemMergeCoroutine3.argument = obj;
                return cartItemMergeCoroutine3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        int i = this.mode;
        CheckOrderInStoreFragment checkOrderInStoreFragment = this.fragment;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                OrderCheckResponseItem orderCheckResponseItem = (OrderCheckResponseItem) this.argument;
                long id = orderCheckResponseItem.getId();
                String name = orderCheckResponseItem.getName();
                checkOrderInStoreFragment.navigate(ScreenFactory.newInfoFragment(id, name, true));
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                Item item = (Item) this.argument;
                long id2 = item.getId();
                String name2 = item.getName();
                checkOrderInStoreFragment.navigate(ScreenFactory.newInfoFragment(id2, name2, true));
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                Item item2 = (Item) this.argument;
                checkOrderInStoreFragment.hasChanges = true;
                List<OrderCheckResponseItem> mergedItems = checkOrderInStoreFragment.getMergedItems();
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(mergedItems, 10));
                // The item being replaced by the chosen analogue takes the analogue's id.
                for (OrderCheckResponseItem orderCheckResponseItem2 : mergedItems) {
                    if (orderCheckResponseItem2.getId() == item2.getAnalogueForItemId()) {
                        obj2 = new OrderItemStore(item2.getId(), orderCheckResponseItem2.getTotalItems(), false, false);
                    } else {
                        obj2 = new OrderItemStore(orderCheckResponseItem2.getId(), orderCheckResponseItem2.getTotalItems(), false, false);
                    }
                    arrayList.add(obj2);
                }
                Collection destination = arrayList;
                // LinkedHashMap keeps ids in first-seen order, so merged lines stay in cart order;
                // a group list is created only when its first line arrives, so no group is ever
                // empty.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator it = destination.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    Object valueOf = Long.valueOf(((OrderItemStore) next).getId());
                    Object obj3 = linkedHashMap.get(valueOf);
                    if (obj3 == null) {
                        obj3 = new ArrayList();
                        linkedHashMap.put(valueOf, obj3);
                    }
                    ((List) obj3).add(next);
                }
                // Entries with the same id are merged by summing their quantities.
                Collection values = linkedHashMap.values();
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
                Iterator it2 = values.iterator();
                while (it2.hasNext()) {
                    List group = (List) it2.next();
                    OrderItemStore first = (OrderItemStore) CollectionsKt.first(group);
                    Iterator it3 = CollectionsKt.drop((Iterable) group, 1).iterator();
                    while (it3.hasNext()) {
                        // The line being changed was created in this call, so the fragment's
                        // merged items are left untouched.
                        first.setQuantity(((OrderItemStore) it3.next()).getQuantity() + first.getQuantity());
                    }
                    arrayList2.add(first);
                }
                CheckOrderViewModel viewModel = checkOrderInStoreFragment.getViewModel();
                long storeId = checkOrderInStoreFragment.requireArguments().getLong("args_store_id");
                String promoCode = checkOrderInStoreFragment.requireArguments().getString("ARGS_PROMOCODE");
                checkOrderInStoreFragment.requireArguments().getLong("args_pickup_date");
                // The merged list is sent rather than the per-item one, so the request carries
                // each id once.
                viewModel.requestAnalogues(storeId, promoCode, arrayList2);
                return Unit.INSTANCE;
        }
    }
}
