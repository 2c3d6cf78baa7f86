/*
 * Fills an OrderedItemsFragment's injector from the SwitchProviderFactory's createFactoryMap and
 * its viewModelFactory from the AppComponent. ModelMembersInjector fills the same fragment type
 * but takes injector from an ActivityComponent.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.items.paging.OrderedItemsFragment;

public final class ReceiverMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;
    public final SwitchProviderFactory module;

    public ReceiverMembersInjector(AppComponent appComponent,
                                   SwitchProviderFactory switchProviderFactory) {
        this.component = appComponent;
        this.module = switchProviderFactory;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        // A mismatched argument throws ClassCastException here, before createFactoryMap runs.
        OrderedItemsFragment orderedItemsFragment = (OrderedItemsFragment) componentCallbacks;
        orderedItemsFragment.injector = module.createFactoryMap();
        orderedItemsFragment.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
