/*
 * Populates a ProfileEditFragment: its injector comes from the ActivityComponent's
 * createInjectorMap and its viewModelFactory from the app component's mapInjectorMap.
 * FactoryInjectorK fills the same fields through a MainComponentInjector.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.profile.ProfileEditFragment;

public final class FactoryInjectorC implements CallbackUnregistrar {
  public final AppComponent component;
  public final ActivityComponent provider;

  public FactoryInjectorC(AppComponent component, ActivityComponent provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(final ComponentCallbacks callbacks) {
    // A non-ProfileEditFragment argument throws ClassCastException before any assignment.
    final ProfileEditFragment fragment = (ProfileEditFragment) callbacks;
    fragment.injector = this.provider.createInjectorMap();
    fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.mapInjectorMap.get();
  }
}
