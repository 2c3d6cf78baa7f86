/*
 * Injects either a CheckoutFragment or a StoresListFragment, chosen by the index fixed at
 * construction. Index 0 picks CheckoutFragment, and any other value picks StoresListFragment. Both
 * get a map from createFactoryMap and an AssistedViewModelFactoryProvider. Only the checkout
 * branch also receives a cart factory from mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;
import androidx.lifecycle.ViewModelProvider;

import app.checkout3.CheckoutFragment;
import app.core.contracts.CallbackUnregistrar;
import app.privacy.StoresListFragment;

public final class ModuleInjectorSwitch implements CallbackUnregistrar {

    public final int index;
    public final AppComponent appComponent;
    public final SwitchProviderFactory activityModule;

    public ModuleInjectorSwitch(AppComponent appComponent, SwitchProviderFactory activityModule,
                                int index) {
        this.index = index;
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        // Both branches read appComponent.viewModelFactory, unlike the other injectors here, which
        // use mapInjectorMap. The cast throws if the provider yields another type.
        switch (index) {
            // InjectorDispatcher builds this class with index 0 for CheckoutFragment holders, so
            // that path always lands here and fills three fields.
            case 0: {
                CheckoutFragment fragment = (CheckoutFragment) holder;
                fragment.injector = activityModule.createFactoryMap();
                fragment.viewModelFactory = (AssistedViewModelFactoryProvider) appComponent.viewModelFactory.get();
                fragment.cartViewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
                break;

            }
            // Any index other than 0, negatives included, arrives here, so the holder must then be
            // a StoresListFragment or the cast throws ClassCastException.
            default: {
                StoresListFragment fragment = (StoresListFragment) holder;
                fragment.injector = activityModule.createFactoryMap();
                fragment.viewModelFactory = (AssistedViewModelFactoryProvider) appComponent.viewModelFactory.get();
                break;
            }
        }
    }
}
