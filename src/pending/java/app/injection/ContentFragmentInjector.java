/*
 * Injects a ContentFragment passed to unregister. Injector comes from the ActivityComponent's
 * createInjectorMap, and viewModelFactory comes from the AppComponent's mapInjectorMap, cast to
 * ViewModelProvider.Factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.content.ContentFragment;

public final class ContentFragmentInjector implements CallbackUnregistrar {
    public final AppComponent singletonComponent;
    public final ActivityComponent activityComponent;

    public ContentFragmentInjector(AppComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks callbacks) {
        // The cast throws ClassCastException for any other type, before createInjectorMap is
        // called.
        ContentFragment fragment = (ContentFragment) callbacks;
        fragment.injector = activityComponent.createInjectorMap();
        fragment.viewModelFactory = (ViewModelProvider.Factory) singletonComponent.mapInjectorMap.get();
    }
}
