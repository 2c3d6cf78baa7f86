package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ui.search.SearchResultFragment;

/**
 * Fills the injected fields of a SearchResultFragment, three fields in all.
 */
public final class ActivityMembersInjector6 implements CallbackUnregistrar {
  public final AppComponent component;

  public final SwitchProviderFactory provider;

  public ActivityMembersInjector6(AppComponent component, SwitchProviderFactory provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    SearchResultFragment instance = (SearchResultFragment) callbacks;
    instance.injector = provider.createFactoryMap();
    instance.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    // assistedFactories is filled from component.viewModelFactory, while the viewModelFactory field is
    // filled from mapInjectorMap. Keep each field paired with its own source.
    instance.assistedFactories = (AssistedViewModelFactoryProvider) component.viewModelFactory.get();
  }
}
