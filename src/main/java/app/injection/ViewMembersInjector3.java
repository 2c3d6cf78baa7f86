/*
 * Gives an ItemReviewsFragment its injector from SwitchProviderFactory.createFactoryMap, and its
 * viewModelProvider field from the app component's mapInjectorMap provider cast to
 * ViewModelProvider.Factory. Both sources are final fields taken by the constructor.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ordering.status.ItemReviewsFragment;

public final class ViewMembersInjector3 implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final SwitchProviderFactory switchProviderFactory;

    public ViewMembersInjector3(AppComponent appComponent, SwitchProviderFactory switchProviderFactory) {
        this.appComponent = appComponent;
        this.switchProviderFactory = switchProviderFactory;
    }

    /**
     * Throws ClassCastException for other types. Each call replaces injector and
     * viewModelFactory with newly fetched values.
     */
    @Override // app.core.contracts.CallbackUnregistrar
    public final void unregister(ComponentCallbacks componentCallbacks) {
        ItemReviewsFragment itemReviewsFragment = (ItemReviewsFragment) componentCallbacks;
        itemReviewsFragment.injector = this.switchProviderFactory.createFactoryMap();
        // This is set after injector, so a failed cast here leaves the fragment with a new
        // injector but its old viewModelProvider.
        itemReviewsFragment.viewModelProvider = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
