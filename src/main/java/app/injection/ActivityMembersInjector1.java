/*
 * Injects an AuthFragment passed in as a ComponentCallbacks. Its injector field gets the result of
 * MainComponentInjector.buildInjector, and its viewModelFactory gets
 * AppComponent.mapInjectorMap.get() cast to ViewModelProvider.Factory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.auth.fragment.AuthFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ActivityMembersInjector1 implements CallbackUnregistrar {
  public final AppComponent component;

  public final MainComponentInjector provider;

  /**
   * Stores both references without checks, so a null one shows up only as a NullPointerException
   * inside unregister.
   */
  public ActivityMembersInjector1(AppComponent component, MainComponentInjector provider) {
    this.component = component;
    this.provider = provider;
  }

  /**
   * The cast admits only an AuthFragment. injector is built anew through buildInjector and
   * assigned before viewModelFactory.
   */
  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    AuthFragment instance = (AuthFragment) callbacks;
    instance.injector = provider.buildInjector();
    instance.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
