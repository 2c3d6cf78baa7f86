/*
 * Fills a SeasonalDetailFragment's injector from the ActivityComponent's createInjectorMap and its
 * viewModelFactory from the AppComponent's mapInjectorMap. The two fields therefore come from
 * different components.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.filter.SeasonalDetailFragment;

/**
 * Injects the android injector and the view model factory into {@link SeasonalDetailFragment}.
 */
public final class ViewModelFieldInjector8 implements CallbackUnregistrar {
    /**
     * Supplies only the view model factory.
     */
    public final AppComponent AppComponent2;
    /**
     * Supplies only the injector, through createInjectorMap on every call.
     */
    public final ActivityComponent builderModule;

    public ViewModelFieldInjector8(AppComponent appComponent, ActivityComponent activityComponent) {
        this.AppComponent2 = appComponent;
        this.builderModule = activityComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks context) {
        // Throws ClassCastException unless the callbacks object is a SeasonalDetailFragment.
        SeasonalDetailFragment fragment = (SeasonalDetailFragment) context;
        fragment.injector = this.builderModule.createInjectorMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) this.AppComponent2.mapInjectorMap.get();
    }
}
