package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ui.list.ItemAvailabilityMapFragment;

/**
 * Injects the android injector and the view model factory into {@link ItemAvailabilityMapFragment}.
 */
public final class ViewModelFieldInjector24 implements CallbackUnregistrar {
    public final AppComponent AppComponent2;
    public final SwitchProviderFactory builderModule;

    public ViewModelFieldInjector24(AppComponent appComponent, SwitchProviderFactory activityComponent2) {
        this.AppComponent2 = appComponent;
        this.builderModule = activityComponent2;
    }

    /**
     * Sets both fields on every call, replacing earlier values. Any argument other than an
     * ItemAvailabilityMapFragment throws ClassCastException before a field is written.
     */
    @Override
    public final void unregister(ComponentCallbacks context) {
        ItemAvailabilityMapFragment fragment = (ItemAvailabilityMapFragment) context;
        // This android injector comes from SwitchProviderFactory, while the factory comes from the
        // app component.
        fragment.injector = this.builderModule.createFactoryMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) this.AppComponent2.mapInjectorMap.get();
    }
}
