/*
 * Fills an OrderedItemsFragment's injector and viewModelFactory on each unregister call.
 * SwitchInjectorFactory2 returns this injector for variant 6, while ReceiverMembersInjector fills
 * the same fragment type from a SwitchProviderFactory instead.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.items.paging.OrderedItemsFragment;

public final class ModelMembersInjector implements CallbackUnregistrar {
    public final AppComponent component;
    public final ActivityComponent provider;

    public ModelMembersInjector(AppComponent appComponent,
                                ActivityComponent activityComponent) {
        this.component = appComponent;
        this.provider = activityComponent;
    }

    @Override
    public void unregister(ComponentCallbacks componentCallbacks) {
        OrderedItemsFragment orderedItemsFragment = (OrderedItemsFragment) componentCallbacks;
        // A null argument survives the cast and throws NullPointerException on this assignment.
        orderedItemsFragment.injector = provider.createInjectorMap();
        orderedItemsFragment.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    }
}
