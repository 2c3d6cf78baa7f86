/*
 * Injects a ScanFragment given to unregister, taking injector from
 * SwitchProviderFactory.createFactoryMap and viewModelFactory from AppComponent;
 * SwitchInjectorFactory returns this class for id 0.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.cart.actions.ScanFragment;
import app.core.contracts.CallbackUnregistrar;

public final class SplashMembersInjector implements CallbackUnregistrar {
  public final AppComponent appComponent;

  public final SwitchProviderFactory switchProviderFactory;

  public SplashMembersInjector(
      AppComponent appComponent,
      SwitchProviderFactory switchProviderFactory) {
    this.appComponent = appComponent;
    this.switchProviderFactory = switchProviderFactory;
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    ScanFragment scanFragment = (ScanFragment) callbacks;
    injectMembers(scanFragment);
  }

  private void injectMembers(ScanFragment scanFragment) {
    // createFactoryMap runs once per injected fragment; a non-ScanFragment argument fails at the
    // cast before reaching here.
    scanFragment.injector = switchProviderFactory.createFactoryMap();
    scanFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
