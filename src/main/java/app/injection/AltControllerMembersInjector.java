package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ui.search.SearchResultFragment;

/**
 * Injects a SearchResultFragment from mainComponentInjector. It also sets assistedFactories, which most
 * injectors here do not.
 */
public final class AltControllerMembersInjector implements CallbackUnregistrar {
  public final AppComponent appComponent;

  public final MainComponentInjector mainComponentInjector;

  public AltControllerMembersInjector(
      AppComponent appComponent, MainComponentInjector mainComponentInjector) {
    this.appComponent = appComponent;
    this.mainComponentInjector = mainComponentInjector;
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    SearchResultFragment searchResultFragment = (SearchResultFragment) callbacks;
    injectMembers(searchResultFragment);
  }

  private void injectMembers(SearchResultFragment searchResultFragment) {
    searchResultFragment.injector = mainComponentInjector.buildInjector();
    AppComponent appComponent = this.appComponent;
    searchResultFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    // assistedFactories has its own provider and is cast to its type. A provider of another type
    // fails at runtime.
    searchResultFragment.assistedFactories = (AssistedViewModelFactoryProvider) appComponent.viewModelFactory.get();
  }
}
