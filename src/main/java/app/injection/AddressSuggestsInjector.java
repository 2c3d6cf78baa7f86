/*
 * Injects an AddressSuggestsActivity: unregister casts its argument, then sets the activity's
 * injector from component.activityInjector() and its view-model factory from the component's
 * mapInjectorMap provider.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import com.cyroren.pz.ui.address_suggests.AddressSuggestsActivity;

public final class AddressSuggestsInjector implements CallbackUnregistrar {
  public final AppComponent component;

  public AddressSuggestsInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void unregister(ComponentCallbacks fragment) {
    // A receiver of any other type throws ClassCastException here.
    AddressSuggestsActivity typedTarget = (AddressSuggestsActivity) fragment;
    typedTarget.injector = component.activityInjector();
    typedTarget.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
