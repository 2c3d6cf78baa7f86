package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.legal.SeasonalFragment;

/**
 * Fills the injected fields of a SeasonalFragment.
 */
public final class FragmentMembersInjector9 implements CallbackUnregistrar {
  public final AppComponent component;

  public final MainComponentInjector provider;

  public FragmentMembersInjector9(AppComponent component, MainComponentInjector provider) {
    this.component = component;
    this.provider = provider;
  }

  /**
   * Casting to SeasonalFragment rejects any other callbacks type with ClassCastException.
   * injector is assigned before viewModelFactory, so a later failure leaves it set.
   */
  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    SeasonalFragment instance = (SeasonalFragment) callbacks;
    instance.injector = provider.buildInjector();
    instance.viewModelProvider = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
