/*
 * Fills an AppRateDialog's injector from the ActivityComponent and its viewModelFactory from the
 * AppComponent. SwitchInjectorFactory2 returns this injector for case 21, while
 * WorkerMembersInjector fills the same dialog type from a SwitchProviderFactory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.rate.AppRateDialog;

public final class StateMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;
    public final ActivityComponent provider;

    public StateMembersInjector(AppComponent appComponent,
                                ActivityComponent activityComponent) {
        this.component = appComponent;
        this.provider = activityComponent;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        // Null passes this cast and then fails on the next assignment with NullPointerException.
        AppRateDialog appRateDialog = (AppRateDialog) componentCallbacks;
        appRateDialog.injector = provider.createInjectorMap();
        appRateDialog.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
