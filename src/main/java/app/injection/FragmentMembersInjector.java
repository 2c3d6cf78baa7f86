package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.seldenex.SeldeNexDialog;
import app.core.contracts.CallbackUnregistrar;

/**
 * Fills a SeldeNexDialog's injector and viewModelFactory from the module and app components.
 */
public final class FragmentMembersInjector implements CallbackUnregistrar {
  public final AppComponent appComponent;

  public final SwitchProviderFactory fragmentModule;

  public FragmentMembersInjector(
      AppComponent appComponent,
      SwitchProviderFactory fragmentModule) {
    this.appComponent = appComponent;
    this.fragmentModule = fragmentModule;
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    // Despite the name, this injects. Any type other than SeldeNexDialog throws
    // ClassCastException.
    SeldeNexDialog seldeNexDialog = (SeldeNexDialog) callbacks;
    injectMembers(seldeNexDialog);
  }

  private void injectMembers(SeldeNexDialog seldeNexDialog) {
    seldeNexDialog.injector = fragmentModule.createFactoryMap();
    seldeNexDialog.viewModelProvider = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
