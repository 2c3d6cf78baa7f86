/*
 * Sets a StoryFragment's injector from MainComponentInjector.buildInjector and its
 * viewModelProvider field from appComponent.mapInjectorMap each time unregister is called.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.stories.StoryFragment;

public final class StoryFragmentInjector implements CallbackUnregistrar {
    public final AppComponent appComponent;
    public final MainComponentInjector dependencyProvider;

    public StoryFragmentInjector(AppComponent appComponent2, MainComponentInjector mainComponentInjector) {
        this.appComponent = appComponent2;
        this.dependencyProvider = mainComponentInjector;
    }

    @Override
    public final void unregister(ComponentCallbacks componentCallbacks) {
        // Throws ClassCastException for any other callbacks type, before either field is written.
        StoryFragment storyFragment = (StoryFragment) componentCallbacks;
        storyFragment.injector = this.dependencyProvider.buildInjector();
        // The cast fails unless the provider yields a ViewModelProvider.Factory.
        storyFragment.viewModelProvider = (ViewModelProvider.Factory) this.appComponent.mapInjectorMap.get();
    }
}
