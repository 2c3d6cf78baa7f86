/*
 * Runs one of eleven short actions for an OrderDetailFragment, chosen by type, as a coroutine
 * body. create copies the fragment and type into a new instance bound to the given continuation,
 * invoke makes that instance and runs invokeSuspend at once, and invokeSuspend carries out the
 * action. The actions reload the order, open the progress dialog, start payment, repeat or cancel
 * the order, open the cheque link, contact support, and send the promo email through the view
 * model. No body suspends, so each finishes within the first invokeSuspend call and returns Unit.
 */
package ui.order_details;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import app.availability.MultiStepTask;
import app.cart2.CancelOrderFragment;
import app.binding2.PromoEmailBinding;
import app.ui.orderprogress.OrderProgressDialog;

import com.cyroren.pz.valueobject.Order;
import com.cyroren.pz.valueobject.OrderProgress;
import com.cyroren.pz.valueobject.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OrderDetailFragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Action selector from 0 to 9; once create has run, every other value is treated as 10.
     */
    public final int type;
    public final OrderDetailFragment fragment;

    public OrderDetailFragmentCoroutine(OrderDetailFragment orderDetailFragment, Continuation continuation, int n) {
        super(2, continuation);
        this.type = n;
        this.fragment = orderDetailFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Any type outside 0..9 is rewritten to 10 here, so a coroutine made through create never
        // keeps an unexpected type. The argument object is ignored by every case.
        int n = this.type;
        switch (n) {
            default: {
                return new OrderDetailFragmentCoroutine(this.fragment, continuation, 10);
            }
            case 9: {
                return new OrderDetailFragmentCoroutine(this.fragment, continuation, 9);
            }
            case 8: {
                return new OrderDetailFragmentCoroutine(this.fragment, continuation, 8);
            }
            case 7: {
                return new OrderDetailFragmentCoroutine(this.fragment, continuation, 7);
            }
            case 6: {
                return new OrderDetailFragmentCoroutine(this.fragment, continuation, 6);
            }
            case 5: {
                return new OrderDetailFragmentCoroutine(this.fragment, continuation, 5);
            }
            case 4: {
                return new OrderDetailFragmentCoroutine(this.fragment, continuation, 4);
            }
            case 3: {
                return new OrderDetailFragmentCoroutine(this.fragment, continuation, 3);
            }
            case 2: {
                return new OrderDetailFragmentCoroutine(this.fragment, continuation, 2);
            }
            case 1: {
                return new OrderDetailFragmentCoroutine(this.fragment, continuation, 1);
            }
            case 0: 
        }
        return new OrderDetailFragmentCoroutine(this.fragment, continuation, 0);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every branch does the same thing except type 1, which casts its argument to Boolean
        // first. For type 1, a non-Boolean argument throws ClassCastException before the action
        // runs.
        switch (this.type) {
            default: {
                return ((OrderDetailFragmentCoroutine)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 9: {
                return ((OrderDetailFragmentCoroutine)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                return ((OrderDetailFragmentCoroutine)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                return ((OrderDetailFragmentCoroutine)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                return ((OrderDetailFragmentCoroutine)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                return ((OrderDetailFragmentCoroutine)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((OrderDetailFragmentCoroutine)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((OrderDetailFragmentCoroutine)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((OrderDetailFragmentCoroutine)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((OrderDetailFragmentCoroutine)this.create((Boolean)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
            }
            case 0: 
        }
        return ((OrderDetailFragmentCoroutine)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int n = this.type;
        List<OrderProgress> list = null;
        OrderDetailFragment orderDetailFragment = this.fragment;
        switch (n) {
            default: {
                // throwOnFailure rethrows the exception if the coroutine was resumed with a failed
                // Result, so the action is skipped on failure. Type 10 only calls getSections and
                // drops the value.
                ResultKt.throwOnFailure(object);
                orderDetailFragment.getSections();
                return Unit.INSTANCE;
            }
            case 9: {
                ResultKt.throwOnFailure(object);
                FragmentManager fragmentManager = orderDetailFragment.getChildFragmentManager();
                String tag = OrderProgressDialog.logTag;
                // The dialog is shown only if no fragment with its tag is already attached, so
                // repeated triggers do not stack two progress dialogs.
                if (fragmentManager.findFragmentByTag(tag) == null) {
                    Order order = (Order)orderDetailFragment.getOrderSection().item;
                    if (order != null) {
                        list = order.getProgress();
                    }
                    // An order that is not loaded, or one with no progress list, gives an empty
                    // list. The dialog therefore always gets a non-null ArrayList copy under
                    // "arg_progress".
                    List progress = list == null ? EmptyList.INSTANCE : list;
                    OrderProgressDialog orderProgressDialog = new OrderProgressDialog();
                    ArrayList arrayList = new ArrayList((Collection)progress);
                    orderProgressDialog.setArguments(BundleKt.bundleOf(new Pair("arg_progress", arrayList)));
                    FragmentManager childFragmentManager = orderDetailFragment.getChildFragmentManager();
                    orderProgressDialog.show(childFragmentManager, tag);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ResultKt.throwOnFailure(object);
                orderDetailFragment.reloadOrder();
                orderDetailFragment.getActivityViewModel().refresh();
                return Unit.INSTANCE;
            }
            case 7: {
                ResultKt.throwOnFailure(object);
                orderDetailFragment.contactSupport();
                return Unit.INSTANCE;
            }
            case 6: {
                ResultKt.throwOnFailure(object);
                orderDetailFragment.repeatOrder();
                return Unit.INSTANCE;
            }
            case 5: {
                ResultKt.throwOnFailure(object);
                // Reads the current value of the order state flow without waiting. If no order is
                // loaded yet, or the order has no cheque URL, nothing happens; otherwise the URL
                // is opened with an ACTION_VIEW intent.
                Order data = (Order)((Resource)orderDetailFragment.getViewModel().orderState.flow.getValue()).getData();
                if (data != null) {
                    String chequeUrl = data.getChequeUrl();
                    if (chequeUrl != null) {
                        orderDetailFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(chequeUrl)));
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ResultKt.throwOnFailure(object);
                orderDetailFragment.startPayment();
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(object);
                Order data = (Order)((Resource)orderDetailFragment.getViewModel().orderState.flow.getValue()).getData();
                if (data != null) {
                    long l = data.getId();
                    String displayNumber = data.getDisplayNumber();
                    // The cancel screen gets the order id, its display number, and whether this
                    // screen was opened for a certificate, read from "args_certificate".
                    // requireArguments throws if the fragment has no arguments.
                    boolean isCertificate = orderDetailFragment.requireArguments().getBoolean("args_certificate");
                    CancelOrderFragment cancelOrderFragment = new CancelOrderFragment();
                    Long orderId = l;
                    Boolean certificate = isCertificate;
                    cancelOrderFragment.setArguments(BundleKt.bundleOf(new Pair("args_order_id", orderId), new Pair("args_display_order_id", displayNumber), new Pair("args_is_certificate", certificate)));
                    orderDetailFragment.navigateTo(cancelOrderFragment);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(object);
                // Sets isFirstLaunch back to true, then passes the view model's scope and a
                // MultiStepTask built with 12 to z.B, with the other arguments as given.
                orderDetailFragment.isFirstLaunch = true;
                OrderDetailsViewModel orderDetailsViewModel = orderDetailFragment.getViewModel();
                zm.z.B(ViewModelKt.getViewModelScope(orderDetailsViewModel), null, null, new MultiStepTask(orderDetailsViewModel, null, 12), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(object);
                OrderDetailsViewModel orderDetailsViewModel = orderDetailFragment.getViewModel();
                PromoEmailSection promoEmailSection = orderDetailFragment.getSections().promoEmailSection;
                PromoEmailBinding promoEmailBinding;
                Editable text;
                String email;
                // Any null along the chain (no promo section, no binding yet, no text) falls back
                // to an empty email, so the task always receives a non-null string. An empty input
                // field also yields an empty string.
                if (promoEmailSection == null || (promoEmailBinding = promoEmailSection.getBinding()) == null
                        || (text = promoEmailBinding.emailInput.getText()) == null || (email = text.toString()) == null) {
                    email = "";
                }
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(orderDetailsViewModel);
                // The scope's own context is extended with gn.d_2.a and passed as the context
                // argument, so the task starts in the view model scope with that element added.
                CoroutineContext coroutineContext = ViewModelKt.getViewModelScope(orderDetailsViewModel).getCoroutineContext();
                zm.z.B(viewModelScope, coroutineContext.plus(gn.d_2.a), null, new MultiStepTask(11, null, orderDetailsViewModel, email), 2);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Type 0 only reloads the order, unlike type 8, which also refreshes the activity's view
        // model.
        ResultKt.throwOnFailure(object);
        orderDetailFragment.reloadOrder();
        return Unit.INSTANCE;
    }
}
