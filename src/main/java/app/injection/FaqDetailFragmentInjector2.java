/*
 * Makes the same two assignments on a FaqDetailFragment as FaqDetailFragmentInjector: a
 * createFactoryMap result into injector, then the mapInjectorMap provider's result into
 * viewModelFactory. InjectorDispatcher returns this class for index 21.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.alerts.FaqDetailFragment;
import app.core.contracts.CallbackUnregistrar;

public final class FaqDetailFragmentInjector2 implements CallbackUnregistrar {

    public final AppComponent appComponent;
    public final SwitchProviderFactory activityModule;

    public FaqDetailFragmentInjector2(AppComponent appComponent, SwitchProviderFactory activityModule) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    @Override
    public final void unregister(ComponentCallbacks holder) {
        FaqDetailFragment fragment = (FaqDetailFragment) holder;
        fragment.injector = activityModule.createFactoryMap();
        // The cast to ViewModelProvider.Factory throws if the provider yields another type, and by
        // then injector is already set.
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    }
}
