package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.stories.StoryFragment;

/**
 * The unregister callback is where a StoryFragment receives its factory map and view-model
 * factory. Both fields are assigned on every call.
 */
public final class StoryFragmentInjector implements CallbackUnregistrar {
  public final AppComponent component;

  public final SwitchProviderFactory dependencies;

  public StoryFragmentInjector(AppComponent component, SwitchProviderFactory dependencies) {
    this.component = component;
    this.dependencies = dependencies;
  }

  @Override
  public void unregister(ComponentCallbacks fragment) {
    // Any other ComponentCallbacks throws ClassCastException, so this injector must only be handed
    // StoryFragment instances.
    StoryFragment typedTarget = (StoryFragment) fragment;
    typedTarget.injector = dependencies.createFactoryMap();
    typedTarget.viewModelProvider = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
