/*
 * Supplies a StoriesActivity with a class-keyed TaggedDispatcher and with the view-model factory
 * from AppComponent.mapInjectorMap. createViewModelFactory fills an immutable map of seventeen
 * entries. Sixteen classes are bound to the AppComponent's providerSlot0 through providerSlot15,
 * and StoryFragment is bound to this object's ComponentSwitchingProvider. That provider is built
 * with id 0, so when asked for a value it reads component and self back from this object to create
 * a DelegatingInjectorFactory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.core.contracts.CallbackUnregistrar;
import app.dispatch2.TaggedDispatcher;
import com.google.common.collect.ImmutableMap;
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
 * Injects a StoriesActivity, giving it an injector built from this object's bindings.
 */
public final class AppViewModelFactoryProvider implements CallbackUnregistrar {
  /**
   * A reference to this instance, read by ComponentSwitchingProvider case 0 when it builds a
   * DelegatingInjectorFactory. The field initializer runs before the constructor body, so self is
   * set before switchingProvider exists.
   */
  public final AppViewModelFactoryProvider self = this;

  public final AppComponent component;

  public final ComponentSwitchingProvider switchingProvider;

  /**
   * component is assigned before the switching provider is created, so both fields it later reads
   * back are filled by then.
   */
  public AppViewModelFactoryProvider(AppComponent component) {
    this.component = component;
    switchingProvider = new ComponentSwitchingProvider(this, 0);
  }

  @Override
  public final void unregister(ComponentCallbacks callbacks) {
    StoriesActivity instance = (StoriesActivity) callbacks;
    // Every call builds a new TaggedDispatcher for the activity.
    instance.injector = createViewModelFactory();
    instance.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }

  // Maps each injectable class to the provider of its injector factory.
  public final TaggedDispatcher createViewModelFactory() {
    // The expected size of 17 matches the seventeen put calls below. buildOrThrow throws
    // IllegalArgumentException if the same class key is put twice, so adding a duplicate entry
    // fails at the first call rather than silently overwriting.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(17);
    builder.put(FcmService.class, component.providerSlot7);
    builder.put(HcmService.class, component.providerSlot8);
    builder.put(SplashActivity.class, component.providerSlot9);
    builder.put(WelcomeActivity.class, component.providerSlot10);
    builder.put(LocationCityActivity.class, component.providerSlot11);
    builder.put(CityChooseActivity.class, component.providerSlot12);
    builder.put(NavigationActivity.class, component.providerSlot13);
    builder.put(AuthActivity.class, component.providerSlot14);
    builder.put(StoreChooseActivity.class, component.providerSlot15);
    builder.put(StoresFavHelpActivity.class, component.providerSlot0);
    builder.put(PromoActivity.class, component.providerSlot1);
    builder.put(AddressSuggestsActivity.class, component.providerSlot2);
    builder.put(StoriesActivity.class, component.providerSlot3);
    builder.put(WebActivity.class, component.providerSlot4);
    builder.put(OrderCheckActivity.class, component.providerSlot5);
    builder.put(HostActivity.class, component.providerSlot6);
    // StoryFragment is the only key bound to a provider owned by this object rather than by the
    // AppComponent.
    builder.put(StoryFragment.class, switchingProvider);
    ImmutableMap map = builder.buildOrThrow();
    return new TaggedDispatcher(map);
  }
}
