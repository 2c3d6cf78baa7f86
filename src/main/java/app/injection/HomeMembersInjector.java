package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.items.paging.OrderedItemsFragment;

public final class HomeMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;

    public final SwitchProviderFactory module;

    public HomeMembersInjector(
            AppComponent component,
            SwitchProviderFactory module
    ) {
        this.component = component;
        this.module = module;
    }

    /**
     * Sets injector first, then viewModelFactory. If the provider call or its cast throws, the
     * fragment keeps only injector. A null target throws NullPointerException at the first
     * write.
     */
    @Override
    public void unregister(ComponentCallbacks target) {
        OrderedItemsFragment orderedItemsFragment =
                (OrderedItemsFragment) target;
        orderedItemsFragment.injector = module.createFactoryMap();
        orderedItemsFragment.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
