/*
 * Builds the members-injection dispatcher that a WebActivity receives. Sixteen activity and
 * service classes are mapped to the component's provider slots, and app.rating.WebFragment is
 * mapped to this object's own switching provider, all in one immutable map wrapped in a
 * TaggedDispatcher. The constructor must run first, because it creates the switching provider that
 * getKey puts into the map. unregister then stores the result of getKey in the activity's injector
 * field.
 */
package app.web;

import android.content.ComponentCallbacks;

import app.core.contracts.CallbackUnregistrar;
import app.dispatch2.TaggedDispatcher;
import app.injection.AppComponent;
import app.injection.ComponentSwitchingProvider;
import com.cyroren.pz.ui.web.WebActivity;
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
import com.cyroren.pz.ui.welcome.WelcomeActivity;

import com.google.common.collect.ImmutableMap;

/**
 * The WebActivity subcomponent (ActivityInjectorFactory index 14), built like StoriesActivity's
 * AppViewModelFactoryProvider: the activity's injector is a map of the app's activity injectors
 * plus its WebFragment, which ComponentSwitchingProvider case 1 injects through
 * DelegatingInjectorFactory / TabMembersInjector with this object.
 */
public final class WebActivityInjector implements CallbackUnregistrar {
    /**
     * The field initializer runs before the constructor body, so this reference is already set
     * when the switching provider receives this object.
     */
    public final WebActivityInjector instance = this;
    public final AppComponent component;
    /**
     * Created once per injector with this object and case number 1, so every getKey call maps
     * WebFragment to the same provider instance.
     */
    public final ComponentSwitchingProvider switchingProvider;

    public WebActivityInjector(AppComponent component) {
        this.component = component;
        switchingProvider = new ComponentSwitchingProvider(this, 1);
    }

    @Override
    public final void unregister(ComponentCallbacks context) {
        // The cast throws ClassCastException for any callbacks object that is not a WebActivity;
        // there is no fallback path.
        WebActivity activity = (WebActivity) context;
        // Each call builds a new map and dispatcher through getKey rather than reusing an earlier
        // one.
        activity.injector = getKey();
    }

    public final TaggedDispatcher getKey() {
        // The builder is raw-typed, so the compiler does not check the class-to-provider pairing.
        // The expected size of 17 matches the entries below and is only a sizing hint.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(17);
        // Slots do not follow key order: the first nine keys take slots 7 to 15 and
        // StoresFavHelpActivity through HostActivity take 0 to 6, so an entry must be matched to
        // its slot by class, not by position.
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
        // This is the only entry not taken from the component.
        builder.put(app.rating.WebFragment.class, switchingProvider);
        // buildOrThrow throws IllegalArgumentException if any class was put twice, so a duplicate
        // key fails at the first getKey call instead of silently replacing a provider.
        ImmutableMap map = builder.buildOrThrow();
        return new TaggedDispatcher(map);
    }
}
