/*
 * Fills an ItemsFragment's injector and view model factory when unregister is called. The
 * constructor used decides which subcomponent supplies the injector map, while the app component
 * supplies the factory in both cases.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.items.viewmodel.ItemsFragment;

/**
 * Injects an app.items.viewmodel.ItemsFragment for the subcomponent it is built with:
 * ScopedInjectorFactory2 case 3 passes the MainComponentInjector (buildInjector),
 * SwitchInjectorFactory2 case 3 the ActivityComponent (createInjectorMap).
 */
public final class ItemsMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;
    public final MainComponentInjector mainComponent;
    /**
     * Each constructor sets one subcomponent field and leaves the other null.
     */
    public final ActivityComponent activityComponent;

    public ItemsMembersInjector(AppComponent component, MainComponentInjector mainComponent) {
        this.component = component;
        this.mainComponent = mainComponent;
        this.activityComponent = null;
    }

    public ItemsMembersInjector(AppComponent component, ActivityComponent activityComponent) {
        this.component = component;
        this.mainComponent = null;
        this.activityComponent = activityComponent;
    }

    @Override
    public void unregister(ComponentCallbacks callbacks) {
        ItemsFragment fragment = (ItemsFragment) callbacks;
        // mainComponent is tested first. When it is non-null, buildInjector supplies the map;
        // otherwise createInjectorMap on activityComponent is used.
        fragment.injector = mainComponent != null ? mainComponent.buildInjector() : activityComponent.createInjectorMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
