/*
 * Fills a StoryFragment's injected fields when the fragment is handed to unregister: the
 * fragment-level factory component builds its injector map, and its view model factory comes from
 * the app-wide component.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.stories.StoryFragment;

public final class StoryFragmentInjector2 implements CallbackUnregistrar {
    public final AppComponent singletonComponent;
    public final SwitchProviderFactory fragmentComponent;

    public StoryFragmentInjector2(AppComponent singletonComponent, SwitchProviderFactory fragmentComponent) {
        this.singletonComponent = singletonComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final void unregister(ComponentCallbacks callbacks) {
        // Any callbacks other than a StoryFragment throw ClassCastException here.
        StoryFragment fragment = (StoryFragment) callbacks;
        fragment.injector = fragmentComponent.createFactoryMap();
        fragment.viewModelProvider = (ViewModelProvider.Factory) singletonComponent.mapInjectorMap.get();
    }
}
