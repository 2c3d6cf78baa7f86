/*
 * Fills an OrderSuccessFragment's injected fields when the fragment is handed to unregister: its
 * injector map comes from the activity-level component, and its view model factory comes from the
 * app-wide component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.banner.OrderSuccessFragment;

public final class OrderSuccessFragmentInjector3 implements CallbackUnregistrar {
    public final AppComponent singletonComponent;
    public final ActivityComponent activityComponent;

    public OrderSuccessFragmentInjector3(AppComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks callbacks) {
        // The callbacks must be an OrderSuccessFragment, because any other type throws
        // ClassCastException here.
        OrderSuccessFragment fragment = (OrderSuccessFragment) callbacks;
        fragment.injector = activityComponent.createInjectorMap();
        fragment.viewModelProvider = (ViewModelProvider.Factory) singletonComponent.mapInjectorMap.get();
    }
}
