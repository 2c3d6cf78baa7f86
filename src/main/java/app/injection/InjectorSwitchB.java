package app.injection;

import android.content.ComponentCallbacks;

import app.core.contracts.CallbackUnregistrar;
import app.checkout2.CheckOrderFragment;
import app.map.StoresMapFragment;

/**
 * unregister fills fields rather than clearing them. Kind 0 means CheckOrderFragment and sets
 * viewModelFactory. Any other kind means StoresMapFragment and sets viewModelFactory; InjectorSwitchA creates this
 * with kind 1.
 */
public final class InjectorSwitchB implements CallbackUnregistrar {
  public final int kind;

  public final AppComponent component;

  public final ActivityComponent provider;

  public InjectorSwitchB(AppComponent component, ActivityComponent provider, int kind) {
    this.kind = kind;
    this.component = component;
    this.provider = provider;
  }

  // Injects the fragment type selected by the configured kind.
  @Override
  public final void unregister(final ComponentCallbacks callbacks) {
    switch (kind) {
      case 0: {
        CheckOrderFragment fragment = (CheckOrderFragment) callbacks;
        fragment.injector = provider.createInjectorMap();
        fragment.viewModelFactory = (AssistedViewModelFactoryProvider) component.viewModelFactory.get();
        break;
      }
      default: {
        StoresMapFragment fragment = (StoresMapFragment) callbacks;
        fragment.injector = provider.createInjectorMap();
        fragment.viewModelFactory = (AssistedViewModelFactoryProvider) component.viewModelFactory.get();
        break;
      }
    }
  }
}
