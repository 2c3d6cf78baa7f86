/*
 * The method runs in a fixed order: first it sets injector from the ActivityComponent's
 * createInjectorMap, then viewModelFactory. The class keeps nothing beyond its two final
 * references.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;

/**
 * Fills an AnalogsFragment's injector and view model factory using an ActivityComponent and the
 * app component.
 */
public final class ContentMembersInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public ContentMembersInjector(AppComponent appComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override // app.core.contracts.CallbackUnregistrar
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // A callbacks object that is not an AnalogsFragment throws ClassCastException here, before
        // either field is assigned.
        app.analogs.AnalogsFragment analogsFragment = (app.analogs.AnalogsFragment) componentCallbacks;
        analogsFragment.injector = this.activityComponent.createInjectorMap();
        // If the provider's result is not a ViewModelProvider.Factory, this cast throws after
        // injector has already been written.
        analogsFragment.viewModelFactory = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
