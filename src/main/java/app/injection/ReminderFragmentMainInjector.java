/*
 * Fills a ReminderFragment from a MainComponentInjector. buildInjector supplies injector, and the
 * AppComponent's mapInjectorMap provider supplies viewModelFactory as a ViewModelProvider.Factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.bookmarks.ReminderFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ReminderFragmentMainInjector implements CallbackUnregistrar {

    public final AppComponent appComponent;
    public final MainComponentInjector fragmentModule;

    public ReminderFragmentMainInjector(AppComponent appComponent, MainComponentInjector fragmentModule) {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        // The cast comes before any assignment, so a wrong holder type throws ClassCastException
        // and leaves the object untouched.
        ReminderFragment fragment = (ReminderFragment) holder;
        fragment.injector = fragmentModule.buildInjector();
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    }
}
