/*
 * Whenever unregister is called, it gives a CheckOrderInStoreFragment two values. Its injector is
 * built by the ActivityComponent's createInjectorMap. Its viewModelProvider field comes from the
 * app component's mapInjectorMap provider, cast to ViewModelProvider.Factory. Both sources are
 * final and set by the constructor.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.order.cart.CheckOrderInStoreFragment;

public final class FragmentMembersInjector3 implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public FragmentMembersInjector3(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Throws ClassCastException for other types. Each call overwrites injector and
     * viewModelFactory with newly fetched values.
     */
    @Override // app.core.contracts.CallbackUnregistrar
    public final void unregister(ComponentCallbacks componentCallbacks) {
        CheckOrderInStoreFragment checkOrderInStoreFragment = (CheckOrderInStoreFragment) componentCallbacks;
        checkOrderInStoreFragment.injector = this.activityComponent.createInjectorMap();
        // The target field here is viewModelProvider. It is written second, so a failing cast
        // leaves the new injector in place.
        checkOrderInStoreFragment.viewModelProvider = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
