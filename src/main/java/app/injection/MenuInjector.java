package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.availability.ItemAvailabilityFragment;
import app.core.contracts.CallbackUnregistrar;

public final class MenuInjector implements CallbackUnregistrar {
    public final AppComponent factory;
    public final MainComponentInjector component;

    public MenuInjector(AppComponent factory, MainComponentInjector component) {
        this.factory = factory;
        this.component = component;
    }

    @Override
    public final void unregister(ComponentCallbacks target) {
        // Only an ItemAvailabilityFragment is accepted. The injector is built by the
        // MainComponentInjector on each call, while ActivityInjector and ScreenInjector use other
        // sources.
        ItemAvailabilityFragment t = (ItemAvailabilityFragment) target;
        t.injector = component.buildInjector();
        t.viewModelFactory = (ViewModelProvider.Factory) factory.mapInjectorMap.get();
    }
}
