/*
 * Fills an AvailabilityListFragment's injector from MainComponentInjector's buildInjector and its
 * viewModelFactory from the AppComponent's mapInjectorMap. The two fields therefore come from
 * different components.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ui3.AvailabilityListFragment;

/**
 * Injects the android injector and the view model factory into {@link AvailabilityListFragment}.
 */
public final class ViewModelFieldInjector4 implements CallbackUnregistrar {
    /**
     * Supplies only the view model factory.
     */
    public final AppComponent AppComponent2;
    /**
     * Supplies only the injector, through buildInjector on every call.
     */
    public final MainComponentInjector builderModule;

    public ViewModelFieldInjector4(AppComponent appComponent, MainComponentInjector applicationComponent) {
        this.AppComponent2 = appComponent;
        this.builderModule = applicationComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks context) {
        // Throws ClassCastException unless the callbacks object is an AvailabilityListFragment.
        AvailabilityListFragment fragment = (AvailabilityListFragment) context;
        fragment.injector = this.builderModule.buildInjector();
        fragment.viewModelFactory = (ViewModelProvider.Factory) this.AppComponent2.mapInjectorMap.get();
    }
}
