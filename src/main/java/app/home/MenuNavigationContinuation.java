/*
 * Runs one MenuFragment action as a coroutine body, with state choosing the action: 0 settings, 1
 * reminders, 2 profile, 3 the orders tab, and 4 or any other state the items screen. Each branch
 * checks the view model's isAuthorized and navigates an authorized user at once. Otherwise it logs
 * a Menu login tap and starts AuthActivity through authLauncher; state 3 skips the log. invoke
 * runs a fresh copy from create with Unit, and invokeSuspend never suspends, so the action
 * finishes within the call.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import app.bookmarks.ReminderFragment;
import app.items2.ItemsFragment;
import app.ui4.UiElement;

import com.cyroren.pz.R;
import com.cyroren.pz.analytics.AnUtils;
import com.cyroren.pz.analytics.CustomEventsKt;
import com.cyroren.pz.ui.auth.AuthActivity;

import kotlin.Unit;

/**
 * Menu actions that need an authorized user; otherwise the auth screen is launched.
 */
public final class MenuNavigationContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int state;
    public final MenuFragment fragment;
    /**
     * Receives the AuthActivity intent whenever the user is not authorized.
     */
    public final ActivityResultLauncher authLauncher;

    public MenuNavigationContinuation(MenuFragment fragment, ActivityResultLauncher authLauncher, kotlin.coroutines.Continuation completion, int state) {
        // Every state passes arity 2, matching Function2's value and completion arguments.
        super(state == 1 ? 2 : (state == 2 ? 2 : (state == 3 ? 2 : (state == 4 ? 2 : 2))), completion);
        this.state = state;
        this.fragment = fragment;
        this.authLauncher = authLauncher;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // All branches are the same: copy through create, then run with Unit. The cast means the
        // value must be Unit or null.
        Object cont_invoke_result = state == 0 ? ((MenuNavigationContinuation) this.create((Unit) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE)
                : (state == 1 ? ((MenuNavigationContinuation) this.create((Unit) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE)
                : (state == 2 ? ((MenuNavigationContinuation) this.create((Unit) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE)
                : (state == 3 ? ((MenuNavigationContinuation) this.create((Unit) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE)
                : ((MenuNavigationContinuation) this.create((Unit) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE))));
        return cont_invoke_result;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // A state outside 0 to 3 is rebuilt as 4, which invokeSuspend handles in its default
        // branch; for example, state 7 becomes 4 and still opens the items screen.
        return state == 0 ? (new MenuNavigationContinuation(this.fragment, this.authLauncher, completion, 0))
               : (state == 1 ? (new MenuNavigationContinuation(this.fragment, this.authLauncher, completion, 1))
               : (state == 2 ? (new MenuNavigationContinuation(this.fragment, this.authLauncher, completion, 2))
               : (state == 3 ? (new MenuNavigationContinuation(this.fragment, this.authLauncher, completion, 3))
               : (new MenuNavigationContinuation(this.fragment, this.authLauncher, completion, 4)))));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Starts as the incoming result, but every branch replaces it with Unit before the return.
        Object cont_result = result;

        switch (state) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(result);
                final MenuFragment.Companion securityUtils = MenuFragment.Companion;
                // Authorization is read when the action runs, not when the continuation was built.
                if (fragment.getViewModel().isAuthorized()) {
                    fragment.navigateToSettings();
                } else {
                    CustomEventsKt.logProfileTapLogin("Menu");
                    // The intent is built from getContext() here and in the default branch, but
                    // from getActivity() in states 1 to 3.
                    authLauncher.launch(new Intent(fragment.getContext(), AuthActivity.class));
                }
                cont_result = Unit.INSTANCE;
                break;
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(result);
                final MenuFragment.Companion securityUtils = MenuFragment.Companion;
                if (fragment.getViewModel().isAuthorized()) {
                    ReminderFragment.Companion.getClass();
                    final Bundle result2 = new Bundle();
                    // This local shadows the fragment field, so the navigation call below must go
                    // through this.fragment.
                    ReminderFragment fragment = new ReminderFragment();
                    fragment.setArguments(result2);
                    this.fragment.navigate(fragment);
                } else {
                    CustomEventsKt.logProfileTapLogin("Menu");
                    authLauncher.launch(new Intent(fragment.getActivity(), AuthActivity.class));
                }
                cont_result = Unit.INSTANCE;
                break;
            }
            case 2: {
                kotlin.ResultKt.throwOnFailure(result);
                final MenuFragment.Companion securityUtils = MenuFragment.Companion;
                if (fragment.getViewModel().isAuthorized()) {
                    fragment.navigateToProfile();
                } else {
                    CustomEventsKt.logProfileTapLogin("Menu");
                    authLauncher.launch(new Intent(fragment.getActivity(), AuthActivity.class));
                }
                cont_result = Unit.INSTANCE;
                break;
            }
            case 3: {
                kotlin.ResultKt.throwOnFailure(result);
                MenuFragment.Companion companion = MenuFragment.Companion;
                if (fragment.getViewModel().isAuthorized()) {
                    fragment.selectTab(R.id.nav_orders);
                } else {
                    // Unlike the other states, a guest tap on the orders tab is not logged.
                    authLauncher.launch(new Intent(fragment.getActivity(), AuthActivity.class));
                }
                cont_result = Unit.INSTANCE;
                break;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(result);
                MenuFragment.Companion securityUtils = MenuFragment.Companion;
                if (fragment.getViewModel().isAuthorized()) {
                    AnUtils.INSTANCE.getClass();
                    // The event is tracked before navigation and only for authorized users.
                    AnUtils.INSTANCE.trackEvent(UiElement.uiItem063);
                    ItemsFragment.Companion.getClass();
                    fragment.navigate(new ItemsFragment());
                } else {
                    CustomEventsKt.logProfileTapLogin("Menu");
                    authLauncher.launch(new Intent(fragment.getContext(), AuthActivity.class));
                }
                cont_result = Unit.INSTANCE;
                break;
            }
        }

        return cont_result;
    }
}
