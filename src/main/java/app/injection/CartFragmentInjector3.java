/*
 * Fills a CartFragment's injector map from the activity component and its view model factory from
 * the app component's provider on each unregister call.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.camera.CartFragment;
import app.core.contracts.CallbackUnregistrar;

public final class CartFragmentInjector3 implements CallbackUnregistrar {
    public final AppComponent singletonComponent;
    public final ActivityComponent activityComponent;

    public CartFragmentInjector3(AppComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks callbacks) {
        // Only a CartFragment may be passed; anything else throws ClassCastException.
        CartFragment fragment = (CartFragment) callbacks;
        fragment.injector = activityComponent.createInjectorMap();
        // A provided object that is not a ViewModelProvider.Factory fails this cast.
        fragment.viewModelFactory = (ViewModelProvider.Factory) singletonComponent.mapInjectorMap.get();
    }
}
