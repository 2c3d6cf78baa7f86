/*
 * Sets an OrdersFragment's injector from ActivityComponent.createInjectorMap and its
 * viewModelFactory from the app component's map provider on every unregister call.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import ui.orders.OrdersFragment;

public final class OrdersFragmentInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final ActivityComponent dependencyProvider;

    public OrdersFragmentInjector(AppComponent appComponent2, ActivityComponent activityComponent) {
        this.appComponent = appComponent2;
        this.dependencyProvider = activityComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException for any other callbacks object, so both assignments are
        // skipped.
        OrdersFragment ordersFragment = (OrdersFragment) componentCallbacks;
        ordersFragment.injector = this.dependencyProvider.createInjectorMap();
        // A provider value that is not a ViewModelProvider.Factory fails the cast.
        ordersFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
