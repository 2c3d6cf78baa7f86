package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.ui.search.SearchResultFragment;

/**
 * Injects a SearchResultFragment. Unlike most injectors here, it also sets assistedFactories.
 */
public final class ControllerMembersInjector implements CallbackUnregistrar {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public ControllerMembersInjector(
      AppComponent appComponent, ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    SearchResultFragment searchResultFragment = (SearchResultFragment) callbacks;
    injectMembers(searchResultFragment);
  }

  private void injectMembers(SearchResultFragment searchResultFragment) {
    // Builds a new activity-level map for each fragment.
    searchResultFragment.injector = activityComponent.createInjectorMap();
    AppComponent appComponent = this.appComponent;
    searchResultFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
    // assistedFactories comes from the assisted-factory provider and is cast to its type. A
    // provider of another type fails here at runtime.
    searchResultFragment.assistedFactories = (AssistedViewModelFactoryProvider) appComponent.viewModelFactory.get();
  }
}
