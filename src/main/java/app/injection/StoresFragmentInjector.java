package app.injection;

import android.content.ComponentCallbacks;

import app.core.contracts.CallbackUnregistrar;
import app.store.choose.StoresFragment;

/**
 * Injects a StoresFragment: the injector map from the subcomponent it is built with
 * (InjectorSwitchA case 5 passes the ActivityComponent, ComponentFactorySwitch9 case 5 the
 * MainComponentInjector) and its assisted view model factory from the app component.
 */
public final class StoresFragmentInjector implements CallbackUnregistrar {
    public final AppComponent component;
    public final ActivityComponent activityComponent;
    public final MainComponentInjector mainComponent;

    public StoresFragmentInjector(AppComponent component, ActivityComponent activityComponent) {
        this.component = component;
        this.activityComponent = activityComponent;
        this.mainComponent = null;
    }

    public StoresFragmentInjector(AppComponent component, MainComponentInjector mainComponent) {
        this.component = component;
        this.activityComponent = null;
        this.mainComponent = mainComponent;
    }

    @Override
    public void unregister(ComponentCallbacks callbacks) {
        StoresFragment fragment = (StoresFragment) callbacks;
        fragment.injector = activityComponent != null ? activityComponent.createInjectorMap() : mainComponent.buildInjector();
        fragment.storesAdapter = (AssistedViewModelFactoryProvider) component.viewModelFactory.get();
    }
}
