/*
 * Fills one of two fragment types through unregister, choosing the cast by a variant stored at
 * construction. Each branch writes injector first and then a factory cast to
 * AssistedViewModelFactoryProvider, read from component.viewModelFactory rather than
 * mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.checkout2.CheckOrderFragment;
import app.core.contracts.CallbackUnregistrar;
import app.map.StoresMapFragment;

/**
 * One class serves two targets, chosen by variant. Both targets get injector from the
 * MainComponentInjector and the assisted view-model factories from the app component.
 */
public final class SwitchMembersInjector implements CallbackUnregistrar {
    public final int variant;
    public final AppComponent component;
    public final MainComponentInjector provider;

    public SwitchMembersInjector(AppComponent appComponent,
                                 MainComponentInjector mainComponentInjector,
                                 int i) {
        this.variant = i;
        this.component = appComponent;
        this.provider = mainComponentInjector;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Only 0 selects CheckOrderFragment, and any other value, such as 1 or -1, selects
        // StoresMapFragment; a target of the other type throws ClassCastException before any field
        // is set.
        switch (this.variant) {
            case 0: {
                CheckOrderFragment checkOrderFragment = (CheckOrderFragment) componentCallbacks;
                checkOrderFragment.injector = provider.buildInjector();
                checkOrderFragment.viewModelFactory = (AssistedViewModelFactoryProvider) component.viewModelFactory.get();
                // This return keeps case 0 from falling through into the default branch, whose
                // cast would throw for a target that is not also a StoresMapFragment.
                return;
            }
            default: {
                StoresMapFragment storesMapFragment = (StoresMapFragment) componentCallbacks;
                storesMapFragment.injector = provider.buildInjector();
                storesMapFragment.viewModelFactory = (AssistedViewModelFactoryProvider) component.viewModelFactory.get();
                return;
            }
        }
    }
}
