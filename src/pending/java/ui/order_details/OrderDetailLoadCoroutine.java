/*
 * Opens the item details screen for a product id from the order details screen. invoke unboxes the
 * id as a long, create stores it in J$0 on a new instance tied to the continuation, and
 * invokeSuspend builds an ItemDetailsFragment for that id with the source label "OrderDetail". The
 * fragment then navigates to it.
 */
package ui.order_details;

import app.cart2.ScreenFactory;
import app.itemdetails.ItemDetailsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OrderDetailLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public long J$0;
    public final OrderDetailFragment fragment;

    public OrderDetailLoadCoroutine(Continuation continuation, OrderDetailFragment orderDetailFragment) {
        super(2, continuation);
        this.fragment = orderDetailFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        OrderDetailLoadCoroutine orderDetailLoadCoroutine = new OrderDetailLoadCoroutine(continuation, this.fragment);
        // Any Number is accepted and narrowed with longValue, so an Integer id works too. A
        // non-Number argument throws ClassCastException.
        orderDetailLoadCoroutine.J$0 = ((Number)object).longValue();
        return orderDetailLoadCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        long l = ((Number)object).longValue();
        Continuation continuation = (Continuation)object2;
        return ((OrderDetailLoadCoroutine)this.create(Long.valueOf(l), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        long l = this.J$0;
        ItemDetailsFragment itemDetailsFragment = ScreenFactory.newInstance(ItemDetailsFragment.companion, l, null, "OrderDetail", 6);
        this.fragment.navigateTo(itemDetailsFragment);
        return Unit.INSTANCE;
    }
}
