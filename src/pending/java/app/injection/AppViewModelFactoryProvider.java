package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.collect.ActivityMapFactory;
import app.collect.ServiceMap;
import app.collect.ServiceMapBuilder;
import app.core.contracts.CallbackUnregistrar;
import app.dispatch.ServiceHolder;
import app.stories.StoryFragment;
import com.cyroren.pz.notifications.FcmService;
import com.cyroren.pz.notifications.HcmService;
import com.cyroren.pz.ui.address_suggests.AddressSuggestsActivity;
import com.cyroren.pz.ui.auth.AuthActivity;
import com.cyroren.pz.ui.banner_items_dialog.HostActivity;
import com.cyroren.pz.ui.city_guess.LocationCityActivity;
import com.cyroren.pz.ui.citychoose.CityChooseActivity;
import com.cyroren.pz.ui.navigation.NavigationActivity;
import com.cyroren.pz.ui.order_check.OrderCheckActivity;
import com.cyroren.pz.ui.promo.PromoActivity;
import com.cyroren.pz.ui.splash.SplashActivity;
import com.cyroren.pz.ui.stores.StoreChooseActivity;
import com.cyroren.pz.ui.stores_fav_help.StoresFavHelpActivity;
import com.cyroren.pz.ui.stories.StoriesActivity;
import com.cyroren.pz.ui.web.WebActivity;
import com.cyroren.pz.ui.welcome.WelcomeActivity;

/**
 * Injects a StoriesActivity, giving it a dispatcher built from this object's bindings.
 */
public final class AppViewModelFactoryProvider implements CallbackUnregistrar {
  /**
   * The field initializer runs before the constructor body, so self already refers to this object
   * when switchingProvider is created.
   */
  public final AppViewModelFactoryProvider self = this;

  public final AppComponent component;

  public final ComponentSwitchingProvider switchingProvider;

  public AppViewModelFactoryProvider(AppComponent component) {
    this.component = component;
    // With id 0, ComponentSwitchingProvider casts this delegate to AppViewModelFactoryProvider and
    // reads component and self on every get(), so both must stay set.
    switchingProvider = new ComponentSwitchingProvider(this, 0);
  }

  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    StoriesActivity instance = (StoriesActivity) callbacks;
    // Every call builds a new ServiceHolder for the activity.
    instance.dispatcher = createViewModelFactory();
    instance.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }

  // Maps each injectable class to the provider of its injector factory.
  public final ServiceHolder createViewModelFactory() {
    // The capacity of 17 matches the 17 bindings below. Change it together with the list.
    ServiceMapBuilder builder = ActivityMapFactory.createServiceMapBuilder(17);
    builder.bind(FcmService.class, component.fcmServiceInjectorProvider);
    builder.bind(HcmService.class, component.hcmServiceInjectorProvider);
    builder.bind(SplashActivity.class, component.splashActivityInjectorProvider);
    builder.bind(WelcomeActivity.class, component.welcomeActivityInjectorProvider);
    builder.bind(LocationCityActivity.class, component.locationCityActivityInjectorProvider);
    builder.bind(CityChooseActivity.class, component.cityChooseActivityInjectorProvider);
    builder.bind(NavigationActivity.class, component.navigationActivityInjectorProvider);
    builder.bind(AuthActivity.class, component.authActivityInjectorProvider);
    builder.bind(StoreChooseActivity.class, component.storeChooseActivityInjectorProvider);
    builder.bind(StoresFavHelpActivity.class, component.storesFavHelpActivityInjectorProvider);
    builder.bind(PromoActivity.class, component.promoActivityInjectorProvider);
    builder.bind(AddressSuggestsActivity.class, component.addressSuggestsActivityInjectorProvider);
    builder.bind(StoriesActivity.class, component.storiesActivityInjectorProvider);
    builder.bind(WebActivity.class, component.webActivityInjectorProvider);
    builder.bind(OrderCheckActivity.class, component.orderCheckActivityInjectorProvider);
    builder.bind(HostActivity.class, component.hostActivityInjectorProvider);
    // StoryFragment is the only entry served by this object's own switchingProvider. The others
    // come from the app component.
    builder.bind(StoryFragment.class, switchingProvider);
    ServiceMap map = builder.build(true);
    return new ServiceHolder(map);
  }
}
