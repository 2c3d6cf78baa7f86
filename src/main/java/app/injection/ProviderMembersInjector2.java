/*
 * Fills a NotificationsFragment: injector comes from the SwitchProviderFactory's createFactoryMap
 * and viewModelFactory from the AppComponent's mapInjectorMap. Case 14 of SwitchInjectorFactory2
 * pairs the same fragment type with ActivityMembersInjector instead.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.notifications.NotificationsFragment;

public final class ProviderMembersInjector2 implements CallbackUnregistrar {
    public final AppComponent component;
    public final SwitchProviderFactory module;

    public ProviderMembersInjector2(AppComponent appComponent,
                                    SwitchProviderFactory switchProviderFactory) {
        this.component = appComponent;
        this.module = switchProviderFactory;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        // Any other ComponentCallbacks throws ClassCastException here, and neither field is
        // written.
        NotificationsFragment notificationsFragment = (NotificationsFragment) componentCallbacks;
        notificationsFragment.injector = module.createFactoryMap();
        notificationsFragment.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
