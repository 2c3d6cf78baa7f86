package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.binding.SpecialDetailsFragment;
import app.core.contracts.CallbackUnregistrar;

/**
 * Fills the injected fields of a SpecialDetailsFragment.
 */
public final class FragmentMembersInjector8 implements CallbackUnregistrar {
  public final AppComponent component;

  public final MainComponentInjector provider;

  public FragmentMembersInjector8(AppComponent component, MainComponentInjector provider) {
    this.component = component;
    this.provider = provider;
  }

  /**
   * Accepts only a SpecialDetailsFragment. Each call rebuilds injector through buildInjector,
   * so a second call replaces the earlier value.
   */
  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    SpecialDetailsFragment instance = (SpecialDetailsFragment) callbacks;
    instance.injector = provider.buildInjector();
    instance.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
