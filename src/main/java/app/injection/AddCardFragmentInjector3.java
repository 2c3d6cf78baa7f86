/*
 * Fills an AddCardFragment's injector map from the activity component and its view model factory
 * from the app component's provider, on each unregister call.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.addcard.AddCardFragment;
import app.core.contracts.CallbackUnregistrar;

public final class AddCardFragmentInjector3 implements CallbackUnregistrar {
    public final AppComponent singletonComponent;
    public final ActivityComponent activityComponent;

    public AddCardFragmentInjector3(AppComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks callbacks) {
        // Any ComponentCallbacks other than an AddCardFragment throws ClassCastException here.
        AddCardFragment fragment = (AddCardFragment) callbacks;
        fragment.injector = activityComponent.createInjectorMap();
        // The provided object must be a ViewModelProvider.Factory, or this cast throws.
        fragment.viewModelFactory = (ViewModelProvider.Factory) singletonComponent.mapInjectorMap.get();
    }
}
