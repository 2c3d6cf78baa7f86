/*
 * Fills a StoryFragment's injector with AppViewModelFactoryProvider.createViewModelFactory and its
 * viewModelProvider with the factory from AppComponent.mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.stories.StoryFragment;

public final class ViewModelCallbackInjector implements CallbackUnregistrar {
  public final AppViewModelFactoryProvider valueProvider;

  public final AppComponent appComponent;

  public ViewModelCallbackInjector(AppComponent appComponent,
      AppViewModelFactoryProvider valueProvider) {
    this.appComponent = appComponent;
    this.valueProvider = valueProvider;
  }

  @Override
  public void unregister(ComponentCallbacks target) {
    // Writes the same StoryFragment fields as CallbackInjector but takes the injector from a
    // different source, so if both run on one fragment the later call decides its value.
    StoryFragment targetEntity = (StoryFragment) target;
    targetEntity.injector = valueProvider.createViewModelFactory();
    targetEntity.viewModelProvider = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
