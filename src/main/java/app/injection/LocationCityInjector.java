/*
 * Injects a LocationCityActivity passed to unregister using AppComponent alone, with injector from
 * activityInjector() and viewModelFactory from mapInjectorMap; other argument types throw
 * ClassCastException.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import com.cyroren.pz.ui.city_guess.LocationCityActivity;

public final class LocationCityInjector implements CallbackUnregistrar {
  public final AppComponent appComponent;

  public LocationCityInjector(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    LocationCityActivity locationCityActivity = (LocationCityActivity) callbacks;
    injectMembers(locationCityActivity);
  }

  private void injectMembers(LocationCityActivity locationCityActivity) {
    AppComponent appComponent = this.appComponent;
    // activityInjector() is called again for every activity injected; nothing is cached on this
    // object.
    locationCityActivity.injector = appComponent.activityInjector();
    locationCityActivity.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }
}
