/*
 * When unregister runs, it fills an OrderedItemsFragment: injector comes from
 * MainComponentInjector.buildInjector, and viewModelFactory from the app component's
 * mapInjectorMap provider. ScopedInjectorFactory2 returns this class for its id 6, passing along
 * its own two components.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.items.paging.OrderedItemsFragment;

public final class LifecycleMembersInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final MainComponentInjector mainComponentInjector;

    public LifecycleMembersInjector(AppComponent appComponent, MainComponentInjector mainComponentInjector) {
        this.appComponent = appComponent;
        this.mainComponentInjector = mainComponentInjector;
    }

    @Override // app.core.contracts.CallbackUnregistrar
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Any other callbacks type throws ClassCastException here, before a field is set.
        OrderedItemsFragment orderedItemsFragment = (OrderedItemsFragment) componentCallbacks;
        orderedItemsFragment.injector = this.mainComponentInjector.buildInjector();
        orderedItemsFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
