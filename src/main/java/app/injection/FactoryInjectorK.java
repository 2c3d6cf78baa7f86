/*
 * Populates a ProfileEditFragment, using MainComponentInjector.buildInjector for injector and the
 * app component's mapInjectorMap for viewModelFactory. FactoryInjectorC fills the same fields from
 * an ActivityComponent instead.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.profile.ProfileEditFragment;

public final class FactoryInjectorK implements CallbackUnregistrar {
  public final AppComponent component;
  public final MainComponentInjector provider;

  public FactoryInjectorK(AppComponent component, MainComponentInjector provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(final ComponentCallbacks callbacks) {
    // Non-ProfileEditFragment arguments throw ClassCastException, and both fields are left as they
    // were.
    final ProfileEditFragment fragment = (ProfileEditFragment) callbacks;
    fragment.injector = this.provider.buildInjector();
    fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapInjectorMap.get();
  }
}
