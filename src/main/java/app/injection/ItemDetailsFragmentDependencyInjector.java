/*
 * Sets an ItemDetailsFragment's injector from MainComponentInjector.buildInjector and its
 * viewModelFactory from appComponent.mapInjectorMap; ItemDetailsFragmentInjector does the same
 * with an ActivityComponent as the injector source.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.itemdetails.ItemDetailsFragment;

public final class ItemDetailsFragmentDependencyInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final MainComponentInjector dependencyProvider;

    public ItemDetailsFragmentDependencyInjector(AppComponent appComponent2, MainComponentInjector mainComponentInjector) {
        this.appComponent = appComponent2;
        this.dependencyProvider = mainComponentInjector;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException for any argument that is not an ItemDetailsFragment, and no
        // field is written then.
        ItemDetailsFragment itemDetailsFragment = (ItemDetailsFragment) componentCallbacks;
        // buildInjector is called on every unregister, and its result replaces whatever the field
        // held.
        itemDetailsFragment.injector = this.dependencyProvider.buildInjector();
        itemDetailsFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
