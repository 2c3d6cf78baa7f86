/*
 * Fills a StoryFragment's injector with the map built by ActivityComponent.createInjectorMap, and
 * its viewModelProvider with the factory read from AppComponent.mapInjectorMap, in one unregister
 * call.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.stories.StoryFragment;

public final class CallbackInjector implements CallbackUnregistrar {
  public final ActivityComponent valueProvider;

  public final AppComponent appComponent;

  public CallbackInjector(AppComponent appComponent, ActivityComponent valueProvider) {
    this.appComponent = appComponent;
    this.valueProvider = valueProvider;
  }

  @Override
  public void unregister(ComponentCallbacks target) {
    // Any target that is not a StoryFragment makes this cast throw ClassCastException before
    // either field is written.
    StoryFragment targetEntity = (StoryFragment) target;
    targetEntity.injector = valueProvider.createInjectorMap();
    targetEntity.viewModelProvider = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
