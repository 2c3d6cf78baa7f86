/*
 * unregister casts the ComponentCallbacks it receives to ItemDetailsFragment, so other types throw
 * ClassCastException, and hands it to injectMembers, which writes both fields.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.itemdetails.ItemDetailsFragment;

/**
 * Injects an ItemDetailsFragment: injector comes from switchProviderFactory and viewModelFactory
 * from appComponent.
 */
public final class AltProviderMembersInjector implements CallbackUnregistrar {
  public final AppComponent appComponent;

  public final SwitchProviderFactory switchProviderFactory;

  public AltProviderMembersInjector(
      AppComponent appComponent,
      SwitchProviderFactory switchProviderFactory) {
    this.appComponent = appComponent;
    this.switchProviderFactory = switchProviderFactory;
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    ItemDetailsFragment itemDetailsFragment = (ItemDetailsFragment) callbacks;
    injectMembers(itemDetailsFragment);
  }

  private void injectMembers(ItemDetailsFragment itemDetailsFragment) {
    // Makes a separate createFactoryMap call for each fragment injected; the result is stored only
    // on the fragment.
    itemDetailsFragment.injector = switchProviderFactory.createFactoryMap();
    // The provider value is cast to ViewModelProvider.Factory; a mismatched type throws here,
    // after injector is already set.
    itemDetailsFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
