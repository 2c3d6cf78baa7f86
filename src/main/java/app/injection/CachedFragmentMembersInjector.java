/*
 * unregister, which injects rather than detaches, casts its argument to SeldeNexDialog, throwing
 * ClassCastException for anything else, and passes it to injectMembers.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.seldenex.SeldeNexDialog;
import app.core.contracts.CallbackUnregistrar;

/**
 * Injects a SeldeNexDialog: injector comes from switchProviderFactory and viewModelFactory from
 * appComponent, the same fields FragmentMembersInjector sets.
 */
public final class CachedFragmentMembersInjector implements CallbackUnregistrar {
  public final AppComponent appComponent;

  public final SwitchProviderFactory switchProviderFactory;

  public CachedFragmentMembersInjector(
      AppComponent appComponent,
      SwitchProviderFactory switchProviderFactory) {
    this.appComponent = appComponent;
    this.switchProviderFactory = switchProviderFactory;
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    SeldeNexDialog seldeNexDialog = (SeldeNexDialog) callbacks;
    injectMembers(seldeNexDialog);
  }

  private void injectMembers(SeldeNexDialog seldeNexDialog) {
    // Makes a new createFactoryMap call for each injected dialog; the result lives only on the
    // dialog.
    seldeNexDialog.injector = switchProviderFactory.createFactoryMap();
    // SeldeNexDialog calls this field viewModelProvider, but it holds the
    // ViewModelProvider.Factory from mapInjectorMap.
    seldeNexDialog.viewModelProvider = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
