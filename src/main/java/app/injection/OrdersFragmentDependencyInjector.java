/*
 * Sets an OrdersFragment's injector from MainComponentInjector.buildInjector and its
 * viewModelFactory from appComponent.mapInjectorMap; OrdersFragmentInjector differs only in taking
 * the injector from an ActivityComponent.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import ui.orders.OrdersFragment;

public final class OrdersFragmentDependencyInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final MainComponentInjector dependencyProvider;

    public OrdersFragmentDependencyInjector(AppComponent appComponent2, MainComponentInjector mainComponentInjector) {
        this.appComponent = appComponent2;
        this.dependencyProvider = mainComponentInjector;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException when the argument is not an OrdersFragment, and no field is
        // set then.
        OrdersFragment ordersFragment = (OrdersFragment) componentCallbacks;
        ordersFragment.injector = this.dependencyProvider.buildInjector();
        ordersFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
