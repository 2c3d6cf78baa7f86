/*
 * In unregister, it fills a CheckOrderInStoreFragment's injector and viewModelProvider fields,
 * taking the injector from SwitchProviderFactory.createFactoryMap. FragmentMembersInjector3 fills
 * the same two fields of the same fragment type, but gets its injector from an ActivityComponent.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.order.cart.CheckOrderInStoreFragment;

public final class ViewModelMembersInjectorTwo implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory switchProviderFactory;

    public ViewModelMembersInjectorTwo(AppComponent appComponent, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent;
        this.switchProviderFactory = switchProviderFactory;
    }

    /**
     * Throws ClassCastException for other types. Each call overwrites injector and
     * viewModelFactory with values fetched from the stored factory and component.
     */
    @Override // app.core.contracts.CallbackUnregistrar
    public final void unregister(ComponentCallbacks componentCallbacks) {
        CheckOrderInStoreFragment checkOrderInStoreFragment = (CheckOrderInStoreFragment) componentCallbacks;
        checkOrderInStoreFragment.injector = this.switchProviderFactory.createFactoryMap();
        // This runs after injector is set, so if the provider result is not a
        // ViewModelProvider.Factory, the fragment keeps only the new injector.
        checkOrderInStoreFragment.viewModelProvider = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
