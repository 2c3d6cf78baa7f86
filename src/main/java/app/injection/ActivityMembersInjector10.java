/*
 * Injects a ShareFragment handed over as ComponentCallbacks, setting injector from
 * MainComponentInjector.buildInjector and viewModelFactory from the app component's
 * mapInjectorMap.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.share.ShareFragment;

public final class ActivityMembersInjector10 implements CallbackUnregistrar {
  public final AppComponent component;

  public final MainComponentInjector provider;

  public ActivityMembersInjector10(AppComponent component, MainComponentInjector provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    // Any callbacks that is not a ShareFragment throws ClassCastException here, before either
    // field is written.
    ShareFragment instance = (ShareFragment) callbacks;
    instance.injector = provider.buildInjector();
    instance.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
