package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ui.search.SearchResultFragment;

/**
 * Fills the injected fields of a SearchResultFragment, three fields in all.
 */
public final class FragmentMembersInjector5 implements CallbackUnregistrar {
  public final AppComponent component;

  public final SwitchProviderFactory provider;

  public FragmentMembersInjector5(AppComponent component, SwitchProviderFactory provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    SearchResultFragment instance = (SearchResultFragment) callbacks;
    instance.injector = provider.createFactoryMap();
    instance.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
    // assistedFactories comes from component.viewModelFactory, while the field named viewModelFactory
    // comes from mapInjectorMap. The names do not pair up, so keep each source with its own field.
    instance.assistedFactories = (AssistedViewModelFactoryProvider) component.viewModelFactory.get();
  }
}
