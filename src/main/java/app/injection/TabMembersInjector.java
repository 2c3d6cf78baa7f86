/*
 * Injects a WebFragment passed to unregister: injector is whatever requestKey.getKey() returns,
 * and viewModelFactory comes from AppComponent's mapInjectorMap; other argument types throw
 * ClassCastException.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.web.WebActivityInjector;
import app.core.contracts.CallbackUnregistrar;
import app.rating.WebFragment;

public final class TabMembersInjector implements CallbackUnregistrar {
  public final AppComponent appComponent;

  public final WebActivityInjector requestKey;

  public TabMembersInjector(
      AppComponent appComponent, WebActivityInjector requestKey) {
    this.appComponent = appComponent;
    this.requestKey = requestKey;
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    WebFragment webFragment = (WebFragment) callbacks;
    injectMembers(webFragment);
  }

  private void injectMembers(WebFragment webFragment) {
    // getKey() is called for every fragment injected, and its result is stored without a cast.
    webFragment.injector = requestKey.getKey();
    webFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
