/*
 * Fills the dependency fields of either a CheckoutFragment or a StoresListFragment, chosen by an
 * int fixed at construction. The injector is drawn from the ActivityComponent and the factories
 * from the AppComponent.
 */
package app.injection;

import android.content.ComponentCallbacks;
import androidx.lifecycle.ViewModelProvider;

import app.checkout3.CheckoutFragment;
import app.core.contracts.CallbackUnregistrar;
import app.privacy.StoresListFragment;

public final class QueryResultInjector implements CallbackUnregistrar {
    /**
     * 0 selects CheckoutFragment and every other value selects StoresListFragment;
     * MembersInjectorFactory case 13 constructs this class with 0.
     */
    public final int caseIndex;
    public final AppComponent singletonComponent;
    public final ActivityComponent activityComponent;

    public QueryResultInjector(AppComponent singletonComponent, ActivityComponent activityComponent, int caseIndex) {
        this.caseIndex = caseIndex;
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    // Injects the screen selected by caseIndex.
    @Override
    public final void unregister(ComponentCallbacks callbacks) {
        // Both branches read the same two components and set viewModelFactory, cast to
        // AssistedViewModelFactoryProvider, on CheckoutFragment or StoresListFragment.
        switch (caseIndex) {
            case 0: {
                CheckoutFragment fragment = (CheckoutFragment) callbacks;
                fragment.injector = activityComponent.createInjectorMap();
                fragment.viewModelFactory = (AssistedViewModelFactoryProvider) singletonComponent.viewModelFactory.get();
                // Only the CheckoutFragment branch also sets cartViewModelFactory, taken from
                // mapInjectorMap rather than viewModelFactory. The fragment therefore receives
                // both a ViewModelProvider.Factory and an AssistedViewModelFactoryProvider.
                fragment.cartViewModelFactory = (ViewModelProvider.Factory) singletonComponent.mapInjectorMap.get();
                return;
            }
            default: {
                // A caseIndex of 1, or any value other than 0, lands here, and a CheckoutFragment
                // passed with such an index fails this cast.
                StoresListFragment fragment = (StoresListFragment) callbacks;
                fragment.injector = activityComponent.createInjectorMap();
                fragment.viewModelFactory = (AssistedViewModelFactoryProvider) singletonComponent.viewModelFactory.get();
                return;
            }
        }
    }
}
