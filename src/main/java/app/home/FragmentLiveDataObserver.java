/*
 * Waits until a StateSink fragment has a view lifecycle owner, then performs one MenuFragment
 * action chosen by kind. onChanged ignores null owners. On the first non-null owner it removes
 * itself from getViewLifecycleOwnerLiveData before acting, so each observer acts at most once.
 * Kinds 0 to 4 lead to feedback, reminders, settings, a coroutine task and the orders tab; any
 * other kind opens the profile.
 */
package app.home;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.bookmarks.ReminderFragment;
import app.injection.ResumableTask;
import app.security.SecurityUtils;
import app.ui.shell.StateSink;

import com.cyroren.pz.R;

public final class FragmentLiveDataObserver implements Observer {
    public FragmentLiveDataObserver(StateSink fragment, MenuFragment host, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.host = host;
    }

    public final int kind;
    public final StateSink fragment;
    public final MenuFragment host;

    @Override
    public final void onChanged(Object owner) {
        // Every branch has the same null guard and removal; only the action after them differs.
        switch (kind) {
            case 0: {
                LifecycleOwner lifecycle = (LifecycleOwner) owner;
                // Returning without removal keeps the observer registered, so it runs again when a
                // non-null owner arrives.
                if (lifecycle == null)
                    break;
                ((StateSink) fragment).getViewLifecycleOwnerLiveData().removeObserver(this);
                MenuFragment.Companion companion = MenuFragment.Companion;
                host.navigateToFeedback();
                break;
            }
            case 1: {
                LifecycleOwner lifecycle = (LifecycleOwner) owner;
                if (lifecycle == null)
                    break;
                ((StateSink) fragment).getViewLifecycleOwnerLiveData().removeObserver(this);
                MenuFragment.Companion companion = MenuFragment.Companion;
                ReminderFragment.Companion.getClass();
                Bundle result = new Bundle();
                // This local shadows the fragment field, so code after it that needs the StateSink
                // must use this.fragment.
                ReminderFragment fragment = new ReminderFragment();
                // The reminder screen is given an empty argument bundle.
                fragment.setArguments(result);
                host.navigate(fragment);
                break;
            }
            case 2: {
                LifecycleOwner lifecycle = (LifecycleOwner) owner;
                if (lifecycle == null)
                    break;
                ((StateSink) fragment).getViewLifecycleOwnerLiveData().removeObserver(this);
                host.navigateToSettings();
                break;
            }
            case 3: {
                LifecycleOwner lifecycle = (LifecycleOwner) owner;
                if (lifecycle == null)
                    break;
                ((StateSink) fragment).getViewLifecycleOwnerLiveData().removeObserver(this);
                // The task runs in the host's lifecycle scope, so it is cancelled when the host's
                // lifecycle is destroyed.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResumableTask(host, null, 12));
                break;
            }
            case 4: {
                LifecycleOwner lifecycle = (LifecycleOwner) owner;
                if (lifecycle == null)
                    break;
                ((StateSink) fragment).getViewLifecycleOwnerLiveData().removeObserver(this);
                host.selectTab(R.id.nav_orders);
                break;
            }
            default: {
                LifecycleOwner lifecycle = (LifecycleOwner) owner;
                if (lifecycle == null)
                    break;
                ((StateSink) fragment).getViewLifecycleOwnerLiveData().removeObserver(this);
                host.navigateToProfile();
                break;
            }
        }
    }
}
