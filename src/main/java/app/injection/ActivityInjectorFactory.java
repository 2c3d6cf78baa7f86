/*
 * Turns a fixed integer index into a newly built injector: register ignores its argument, switches
 * on the index stored at construction and constructs one of several types around the shared
 * AppComponent.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.core.contracts.CallbackRegistrar;
import app.core.contracts.CallbackUnregistrar;
import app.dispatch2.TaggedDispatcher;
import app.injection2.AppInjector;
import app.web.WebActivityInjector;

public final class ActivityInjectorFactory implements CallbackRegistrar {
  public final AppComponent component;

  /**
   * Only 0 to 14 have dedicated cases; every other value, negatives included, reaches the default.
   */
  public final int index;

  public ActivityInjectorFactory(AppComponent component, int index) {
    this.index = index;
    this.component = component;
  }

  // Index selects the activity or service whose injector is created.
  @Override
  public CallbackUnregistrar register(ComponentCallbacks callbackReceiver) {
    // Each call constructs a new object, so repeated calls with one index never share an instance.
    switch (index) {
      case 0: return new AddressSuggestsInjector(component);
      case 1: return new SwitchProviderFactory(component, 0);
      case 2: return new CityChooseActivityInjector(component);
      case 3: return new WelcomeServiceSwitchInjector(component, 0);
      case 4: return new TaggedDispatcher(component, 3);
      case 5: return new ActivityComponent(component);
      case 6: return new LocationCityInjector(component);
      case 7: return new MainComponentInjector(component);
      case 8: return new SwitchProviderFactory(component, 1);
      case 9: return new PromoActivityMembersInjector(component);
      case 10: return new SplashActivityInjector(component);
      case 11: return new AppInjector(component);
      case 12: return new StoresFavHelpActivityInjector(component);
      case 13: return new AppViewModelFactoryProvider(component);
      case 14: return new WebActivityInjector(component);
      // Example: index 15 or -1 builds WelcomeServiceSwitchInjector(component, 1), the counterpart
      // of case 3, which passes 0.
      default: return new WelcomeServiceSwitchInjector(component, 1);
    }
  }
}
