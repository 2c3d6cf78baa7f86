/*
 * Sets an ItemDetailsFragment's injector from ActivityComponent.createInjectorMap and its
 * viewModelFactory from the app component, once per unregister call.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.itemdetails.ItemDetailsFragment;

public final class ItemDetailsFragmentInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final ActivityComponent dependencyProvider;

    public ItemDetailsFragmentInjector(AppComponent appComponent2, ActivityComponent activityComponent) {
        this.appComponent = appComponent2;
        this.dependencyProvider = activityComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException for any other callbacks type, and the fragment is then left
        // unchanged.
        ItemDetailsFragment itemDetailsFragment = (ItemDetailsFragment) componentCallbacks;
        itemDetailsFragment.injector = this.dependencyProvider.createInjectorMap();
        // The value is cast to ViewModelProvider.Factory, so a provider value of another type
        // throws ClassCastException.
        itemDetailsFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
