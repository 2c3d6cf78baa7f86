/*
 * Injects a ConfirmEmailFragment passed as ComponentCallbacks. resumeHelper takes
 * SwitchProviderFactory.createFactoryMap(), and viewModelFactory takes the app component's
 * mapInjectorMap.get().
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.confirmemail.ConfirmEmailFragment;
import app.core.contracts.CallbackUnregistrar;

public final class ActivityMembersInjector2 implements CallbackUnregistrar {
  public final AppComponent component;

  public final SwitchProviderFactory provider;

  public ActivityMembersInjector2(AppComponent component, SwitchProviderFactory provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    // A callbacks of any other type throws ClassCastException at this cast, so neither
    // resumeHelper nor viewModelFactory is touched.
    ConfirmEmailFragment instance = (ConfirmEmailFragment) callbacks;
    instance.resumeHelper = provider.createFactoryMap();
    instance.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
