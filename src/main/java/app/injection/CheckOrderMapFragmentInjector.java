package app.injection;

import android.content.ComponentCallbacks;

import app.core.contracts.CallbackUnregistrar;
import app.pin.render.CheckOrderMapFragment;

/**
 * Injects a CheckOrderMapFragment: the injector map from the subcomponent it is built with
 * (ProviderFactory / InjectorDispatcher case 18 pass the SwitchProviderFactory,
 * MembersInjectorFactory case 18 the ActivityComponent) and its assisted view model factory from
 * the app component.
 */
public final class CheckOrderMapFragmentInjector implements CallbackUnregistrar {
    public final AppComponent component;
    public final SwitchProviderFactory switchProviderFactory;
    public final ActivityComponent activityComponent;

    public CheckOrderMapFragmentInjector(AppComponent component, SwitchProviderFactory switchProviderFactory) {
        this.component = component;
        this.switchProviderFactory = switchProviderFactory;
        this.activityComponent = null;
    }

    public CheckOrderMapFragmentInjector(AppComponent component, ActivityComponent activityComponent) {
        this.component = component;
        this.switchProviderFactory = null;
        this.activityComponent = activityComponent;
    }

    @Override
    public void unregister(ComponentCallbacks callbacks) {
        CheckOrderMapFragment fragment = (CheckOrderMapFragment) callbacks;
        fragment.injector = switchProviderFactory != null ? switchProviderFactory.createFactoryMap() : activityComponent.createInjectorMap();
        fragment.abstractFactory = (AssistedViewModelFactoryProvider) component.viewModelFactory.get();
    }
}
