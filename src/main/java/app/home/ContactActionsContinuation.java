/*
 * Runs one click action of the contact dialog as a coroutine body, with state choosing the action.
 * invoke makes a fresh copy through create and runs it at once with Unit, so each click starts
 * from a new object that shares the same fragment. invokeSuspend never suspends: each branch acts
 * on the fragment and returns Unit, and actions 1 and 3 also read the view model through
 * fragment.getViewModel().
 */
package app.home;

import android.content.Intent;
import android.net.Uri;

import app.lifecycle.AppContainer;

import com.cyroren.pz.valueobject.City;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Click actions of the contact dialog: 0 closes it, 1 dials the city phone,
 * 2 opens the chat, 3 closes it and notifies the view model.
 */
public final class ContactActionsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * @param fragment The owning ContactDialogFragment (captured outer instance).
     * @param completion The continuation provided by the coroutine machinery.
     */
    public ContactActionsContinuation(ContactDialogFragment fragment, kotlin.coroutines.Continuation completion, int state) {
        // Arity 2 matches Function2: the incoming value and the completion.
        super(2, completion);
        this.state = state;
        this.fragment = fragment;
    }

    public final int state;
    public final ContactDialogFragment fragment;

    @Override
    public final Object invoke(Object value, Object completion) {
        // All four branches are identical; state only matters inside create and invokeSuspend. The
        // cast to Unit means a value of any other non-null type throws ClassCastException.
        Object suspId = state == 0 ? ((ContactActionsContinuation) this.create((Unit) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE)
                : (state == 1 ? ((ContactActionsContinuation) this.create((Unit) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE)
                : (state == 2 ? ((ContactActionsContinuation) this.create((Unit) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE)
                : ((ContactActionsContinuation) this.create((Unit) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE)));
        return suspId;
    }

    /**
     * Creates a new continuation for the same action.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Any state other than 0, 1 or 2 is rebuilt as 3, matching the default branch of
        // invokeSuspend.
        ContactActionsContinuation cont = state == 0 ? (new ContactActionsContinuation(this.fragment, completion, 0))
                : (state == 1 ? (new ContactActionsContinuation(this.fragment, completion, 1))
                : (state == 2 ? (new ContactActionsContinuation(this.fragment, completion, 2))
                : (new ContactActionsContinuation(this.fragment, completion, 3))));
        return cont;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (state) {
            case 0:
                // Rethrows the exception if the coroutine resumed with a failed Result; every
                // branch repeats this first.
                ResultKt.throwOnFailure(result);
                this.fragment.dismiss();
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                Intent intent = new Intent("android.intent.action.DIAL");
                StringBuilder b = new StringBuilder();
                String phone2;
                // The phone is taken from the current value of the view model's regions state at
                // click time; a city with phone 123 gives the URI tel:123.
                City city = (City) ((ContactViewModel) this.fragment.getViewModel()).getRegionsState().getValue();
                if (city != null) {
                    phone2 = city.getPhone();
                } else {
                    phone2 = null;
                }
                b.append("tel:");
                b.append(phone2);
                intent.setData(Uri.parse(b.toString()));
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                this.fragment.startActivity(intent);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                AppContainer.openChat(this.fragment.requireContext());
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                this.fragment.dismiss();
                ((ContactViewModel) this.fragment.getViewModel()).getAccountState().tryEmit(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

}
