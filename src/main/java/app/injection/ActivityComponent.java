/*
 * Builds 71 fragment factories of three provider types, each given this component and an integer
 * id, and serves them through a class-keyed map of 87 entries wrapped in a TaggedDispatcher. The
 * map also holds 16 activity and service providers that AppComponent owns. createInjectorMap
 * builds a new map and dispatcher on every call, but the values are the same final provider
 * objects each time. unregister is the entry point for a HostActivity: it stores such a map as the
 * activity's injector and takes its viewModelFactory from AppComponent. Several member injectors
 * in this package also call createInjectorMap to fill fragment injectors.
 */
package app.injection;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelProvider;

import app.alerts.FaqDetailFragment;
import app.analogs.AnalogsFragment;
import app.addcard.AddCardFragment;
import app.availability.ItemAvailabilityFragment;
import app.banner.OrderSuccessFragment;
import app.bannerdialog.BannerItemsDialog;
import app.binding.SpecialDetailsFragment;
import app.bonus.BonusProgramFragment;
import app.seldenex.SeldeNexDialog;
import app.bookmarks.ItemsReminderFragment;
import app.bookmarks.ReminderFragment;
import app.bookmarks.ScheduleReminderFragment;
import app.card.CheckCardFragment;
import app.cart.actions.ScanFragment;
import app.cart2.CancelOrderFragment;
import app.camera.CartFragment;
import app.checkorder.CheckOrderListFragment;
import app.checkout.DeliveryAddressesFragment;
import app.checkout2.CheckOrderFragment;
import app.checkout3.CheckoutFragment;
import app.chat2.ConfirmCodeFragment;
import app.comments.FeedbackFragment;
import app.confirmemail.ConfirmEmailFragment;
import app.core.contracts.CallbackUnregistrar;
import app.dispatch2.TaggedDispatcher;
import app.faq.FaqFragment;
import app.sync.FaqFeedbackFragment;
import app.favorites.DeliveryAddressesChooseDialog;
import app.auth.fragment.AuthFragment;
import app.articledetail.ArticleDetailFragment;
import app.search2.ArticlesFragment;
import app.events.ItemAddDescriptionFragment;
import app.factory.RateOrderFragment;
import app.filter.SeasonalDetailFragment;
import app.home.ContactDialogFragment;
import app.home.MenuFragment;
import app.home2.HomeFragment;
import app.itemdetails.ItemDetailsFragment;
import app.items.paging.OrderedItemsFragment;
import app.items.viewmodel.ItemsFragment;
import app.legal.SeasonalFragment;
import app.leavereview.ui.LeaveReviewFragment;
import app.map.StoresMapFragment;
import app.pelnetia.PelneTiaFragment;
import app.notifications.NotificationsFragment;
import app.notifications.NotificationsSettingsDialog;
import app.offers.OffersSpecialsFragment;
import app.order.cart.CheckOrderInStoreFragment;
import app.ordering.status.ItemReviewsFragment;
import app.pin.render.CheckOrderMapFragment;
import app.privacy.StoresListFragment;
import app.profile.ProfileEditFragment;
import app.rating.WebFragment;
import app.rate.AppRateDialog;
import app.reminder.ReminderEditFragment;
import app.about.ReminderAddSearchFragment;
import app.referral.ReferralCodeFragment;
import app.share.ShareFragment;
import app.specials.SpecialsFragment;
import app.stories.StoryFragment;
import app.store.choose.StoresFragment;
import app.ui.list.ItemAvailabilityMapFragment;
import app.ui.newsdetail.NewsDetailFragment;
import ui.order_details.OrderDetailFragment;
import app.ui.search.SearchResultFragment;
import app.ui.upload.NewsFragment;
import app.ui3.AvailabilityListFragment;
import ui.orders.OrdersFragment;
import groups.GroupsFragment;
import com.google.common.collect.ImmutableMap;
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
 * Implements CallbackUnregistrar, so a caller holding only that interface can pass a HostActivity
 * to unregister; any other ComponentCallbacks fails the cast there.
 */
public final class ActivityComponent implements CallbackUnregistrar {
  /**
   * Field initializers run before the constructor body, so self already equals this when the
   * providers are built. The providers are built while fields assigned later in the constructor
   * are still null, so a provider that read them during its own construction would see null.
   */
  public final ActivityComponent self = this;

  /**
   * Source of the providerSlot0 to providerSlot15 map values, and of mapInjectorMap for
   * HostActivity injection.
   */
  public final AppComponent appComponent;

  /**
   * Every final factory field must be assigned here. The int is the factory's id within its own
   * type and matches the field suffix: sharedFactory10 gets 10 and scopedFactory5 gets 5. Ids run
   * 0 to 29 for ScopedSwitchProvider and ServiceSwitchingProvider, and 0 to 10 for FeatureSwitchingProvider, each
   * used once. createInjectorMap relies on that pairing, so swapping two ids changes what the map
   * entries for their classes resolve to.
   */
  public ActivityComponent(AppComponent appComponent) {
  // Assigned before any provider is built, so a provider reading appComponent through self during
  // construction finds it set.
  this.appComponent = appComponent;
  // These nine fields are assigned before the rest and out of numeric order. The map pairs them
  // with ItemDetailsFragment, HomeFragment, SpecialDetailsFragment, ItemsFragment,
  // AnalogsFragment, the app.items2 ItemsFragment, CartFragment, ScanFragment and
  // PelneTiaFragment.
  this.sharedFactory10 = new ScopedSwitchProvider(self, 10);
  this.sharedFactory21 = new ScopedSwitchProvider(self, 21);
  this.keyedFactory2 = new ServiceSwitchingProvider(self, 2);
  this.keyedFactory13 = new ServiceSwitchingProvider(self, 13);
  this.keyedFactory24 = new ServiceSwitchingProvider(self, 24);
  this.scopedFactory5 = new FeatureSwitchingProvider(self, 5);
  this.scopedFactory8 = new FeatureSwitchingProvider(self, 8);
  this.scopedFactory9 = new FeatureSwitchingProvider(self, 9);
  this.scopedFactory10 = new FeatureSwitchingProvider(self, 10);
  // The remaining ScopedSwitchProvider ids run 0 to 29, skipping 10 and 21, which were assigned
  // above; together they cover all thirty.
  this.sharedFactory0 = new ScopedSwitchProvider(self, 0);
  this.sharedFactory1 = new ScopedSwitchProvider(self, 1);
  this.sharedFactory2 = new ScopedSwitchProvider(self, 2);
  this.sharedFactory3 = new ScopedSwitchProvider(self, 3);
  this.sharedFactory4 = new ScopedSwitchProvider(self, 4);
  this.sharedFactory5 = new ScopedSwitchProvider(self, 5);
  this.sharedFactory6 = new ScopedSwitchProvider(self, 6);
  this.sharedFactory7 = new ScopedSwitchProvider(self, 7);
  this.sharedFactory8 = new ScopedSwitchProvider(self, 8);
  this.sharedFactory9 = new ScopedSwitchProvider(self, 9);
  this.sharedFactory11 = new ScopedSwitchProvider(self, 11);
  this.sharedFactory12 = new ScopedSwitchProvider(self, 12);
  this.sharedFactory13 = new ScopedSwitchProvider(self, 13);
  this.sharedFactory14 = new ScopedSwitchProvider(self, 14);
  this.sharedFactory15 = new ScopedSwitchProvider(self, 15);
  this.sharedFactory16 = new ScopedSwitchProvider(self, 16);
  this.sharedFactory17 = new ScopedSwitchProvider(self, 17);
  this.sharedFactory18 = new ScopedSwitchProvider(self, 18);
  this.sharedFactory19 = new ScopedSwitchProvider(self, 19);
  this.sharedFactory20 = new ScopedSwitchProvider(self, 20);
  this.sharedFactory22 = new ScopedSwitchProvider(self, 22);
  this.sharedFactory23 = new ScopedSwitchProvider(self, 23);
  this.sharedFactory24 = new ScopedSwitchProvider(self, 24);
  this.sharedFactory25 = new ScopedSwitchProvider(self, 25);
  this.sharedFactory26 = new ScopedSwitchProvider(self, 26);
  this.sharedFactory27 = new ScopedSwitchProvider(self, 27);
  this.sharedFactory28 = new ScopedSwitchProvider(self, 28);
  this.sharedFactory29 = new ScopedSwitchProvider(self, 29);
  // The remaining ServiceSwitchingProvider ids, skipping 2, 13 and 24, which were assigned above.
  this.keyedFactory0 = new ServiceSwitchingProvider(self, 0);
  this.keyedFactory1 = new ServiceSwitchingProvider(self, 1);
  this.keyedFactory3 = new ServiceSwitchingProvider(self, 3);
  this.keyedFactory4 = new ServiceSwitchingProvider(self, 4);
  this.keyedFactory5 = new ServiceSwitchingProvider(self, 5);
  this.keyedFactory6 = new ServiceSwitchingProvider(self, 6);
  this.keyedFactory7 = new ServiceSwitchingProvider(self, 7);
  this.keyedFactory8 = new ServiceSwitchingProvider(self, 8);
  this.keyedFactory9 = new ServiceSwitchingProvider(self, 9);
  this.keyedFactory10 = new ServiceSwitchingProvider(self, 10);
  this.keyedFactory11 = new ServiceSwitchingProvider(self, 11);
  this.keyedFactory12 = new ServiceSwitchingProvider(self, 12);
  this.keyedFactory14 = new ServiceSwitchingProvider(self, 14);
  this.keyedFactory15 = new ServiceSwitchingProvider(self, 15);
  this.keyedFactory16 = new ServiceSwitchingProvider(self, 16);
  this.keyedFactory17 = new ServiceSwitchingProvider(self, 17);
  this.keyedFactory18 = new ServiceSwitchingProvider(self, 18);
  this.keyedFactory19 = new ServiceSwitchingProvider(self, 19);
  this.keyedFactory20 = new ServiceSwitchingProvider(self, 20);
  this.keyedFactory21 = new ServiceSwitchingProvider(self, 21);
  this.keyedFactory22 = new ServiceSwitchingProvider(self, 22);
  this.keyedFactory23 = new ServiceSwitchingProvider(self, 23);
  this.keyedFactory25 = new ServiceSwitchingProvider(self, 25);
  this.keyedFactory26 = new ServiceSwitchingProvider(self, 26);
  this.keyedFactory27 = new ServiceSwitchingProvider(self, 27);
  this.keyedFactory28 = new ServiceSwitchingProvider(self, 28);
  this.keyedFactory29 = new ServiceSwitchingProvider(self, 29);
  // The remaining FeatureSwitchingProvider ids 0 to 7 without 5; ids 5, 8, 9 and 10 were assigned
  // above.
  this.scopedFactory0 = new FeatureSwitchingProvider(self, 0);
  this.scopedFactory1 = new FeatureSwitchingProvider(self, 1);
  this.scopedFactory2 = new FeatureSwitchingProvider(self, 2);
  this.scopedFactory3 = new FeatureSwitchingProvider(self, 3);
  this.scopedFactory4 = new FeatureSwitchingProvider(self, 4);
  this.scopedFactory6 = new FeatureSwitchingProvider(self, 6);
  this.scopedFactory7 = new FeatureSwitchingProvider(self, 7);
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    // Casts without a check, so a ComponentCallbacks that is not a HostActivity throws
    // ClassCastException before either field is written.
    HostActivity hostActivity = (HostActivity) callbacks;
    // Creates a new TaggedDispatcher for each injected activity; the HostActivity entry inside it
    // is appComponent.providerSlot6.
    hostActivity.injector = createInjectorMap();
    // mapInjectorMap.get() is cast to ViewModelProvider.Factory; if that cast fails, injector
    // stays assigned and this field does not.
    hostActivity.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }

  /**
   * Builds a fresh map on every call and holds no result in a field, so each caller gets its own
   * dispatcher over shared provider objects. Example: looking up CheckoutFragment.class in the map
   * yields sharedFactory19, the ScopedSwitchProvider constructed with id 19.
   */
  public TaggedDispatcher createInjectorMap() {
    // The expected size, 87, equals the entries below: 16 AppComponent slots plus 30
    // ScopedSwitchProvider, 30 ServiceSwitchingProvider and 11 FeatureSwitchingProvider values.
    // buildOrThrow throws IllegalArgumentException on a repeated key, and put rejects a null value
    // with NullPointerException, so this must only run after the constructor has assigned every
    // field. Classes with the same simple name in different packages, such as the two
    // OffersSpecialsFragment, ItemsFragment and AddCardFragment classes, are distinct keys.
    return new TaggedDispatcher(
        ImmutableMap.builderWithExpectedSize(87)
        .put(FcmService.class, appComponent.providerSlot7)
        .put(HcmService.class, appComponent.providerSlot8)
        .put(SplashActivity.class, appComponent.providerSlot9)
        .put(WelcomeActivity.class, appComponent.providerSlot10)
        .put(LocationCityActivity.class, appComponent.providerSlot11)
        .put(CityChooseActivity.class, appComponent.providerSlot12)
        .put(NavigationActivity.class, appComponent.providerSlot13)
        .put(AuthActivity.class, appComponent.providerSlot14)
        .put(StoreChooseActivity.class, appComponent.providerSlot15)
        .put(StoresFavHelpActivity.class, appComponent.providerSlot0)
        .put(PromoActivity.class, appComponent.providerSlot1)
        .put(AddressSuggestsActivity.class, appComponent.providerSlot2)
        .put(StoriesActivity.class, appComponent.providerSlot3)
        .put(WebActivity.class, appComponent.providerSlot4)
        .put(OrderCheckActivity.class, appComponent.providerSlot5)
        .put(HostActivity.class, appComponent.providerSlot6)
        .put(ItemDetailsFragment.class, sharedFactory10)
        .put(HomeFragment.class, sharedFactory21)
        .put(SpecialDetailsFragment.class, keyedFactory2)
        .put(ItemsFragment.class, keyedFactory13)
        .put(AnalogsFragment.class, keyedFactory24)
        .put(app.items2.ItemsFragment.class, scopedFactory5)
        .put(CartFragment.class, scopedFactory8)
        .put(ScanFragment.class, scopedFactory9)
        .put(PelneTiaFragment.class, scopedFactory10)
        .put(StoresMapFragment.class, sharedFactory0)
        .put(ItemAvailabilityMapFragment.class, sharedFactory1)
        .put(SearchResultFragment.class, sharedFactory2)
        .put(SeasonalDetailFragment.class, sharedFactory3)
        .put(OffersSpecialsFragment.class, sharedFactory4)
        .put(app.items.OffersSpecialsFragment.class, sharedFactory5)
        .put(OrderedItemsFragment.class, sharedFactory6)
        .put(AddCardFragment.class, sharedFactory7)
        .put(ArticlesFragment.class, sharedFactory8)
        .put(ArticleDetailFragment.class, sharedFactory9)
        .put(AuthFragment.class, sharedFactory11)
        .put(SeldeNexDialog.class, sharedFactory12)
        .put(CancelOrderFragment.class, sharedFactory13)
        .put(CheckCardFragment.class, sharedFactory14)
        .put(CheckOrderFragment.class, sharedFactory15)
        .put(CheckOrderInStoreFragment.class, sharedFactory16)
        .put(CheckOrderListFragment.class, sharedFactory17)
        .put(CheckOrderMapFragment.class, sharedFactory18)
        .put(CheckoutFragment.class, sharedFactory19)
        .put(ConfirmCodeFragment.class, sharedFactory20)
        .put(ConfirmEmailFragment.class, sharedFactory22)
        .put(DeliveryAddressesFragment.class, sharedFactory23)
        .put(FaqDetailFragment.class, sharedFactory24)
        .put(FaqFeedbackFragment.class, sharedFactory25)
        .put(FaqFragment.class, sharedFactory26)
        .put(FeedbackFragment.class, sharedFactory27)
        .put(GroupsFragment.class, sharedFactory28)
        .put(ItemAddDescriptionFragment.class, sharedFactory29)
        .put(ItemAvailabilityFragment.class, keyedFactory0)
        .put(AvailabilityListFragment.class, keyedFactory1)
        .put(LeaveReviewFragment.class, keyedFactory3)
        .put(ItemReviewsFragment.class, keyedFactory4)
        .put(app.search.SearchFragment.class, keyedFactory5)
        .put(MenuFragment.class, keyedFactory6)
        .put(addcard.AddCardFragment.class, keyedFactory7)
        .put(NewsDetailFragment.class, keyedFactory8)
        .put(NewsFragment.class, keyedFactory9)
        .put(NotificationsFragment.class, keyedFactory10)
        .put(OrderDetailFragment.class, keyedFactory11)
        .put(RateOrderFragment.class, keyedFactory12)
        .put(OrderSuccessFragment.class, keyedFactory14)
        .put(OrdersFragment.class, keyedFactory15)
        .put(ProfileEditFragment.class, keyedFactory16)
        .put(ReferralCodeFragment.class, keyedFactory17)
        .put(ReminderEditFragment.class, keyedFactory18)
        .put(ReminderFragment.class, keyedFactory19)
        .put(ItemsReminderFragment.class, keyedFactory20)
        .put(ReminderAddSearchFragment.class, keyedFactory21)
        .put(ScheduleReminderFragment.class, keyedFactory22)
        .put(SeasonalFragment.class, keyedFactory23)
        .put(NotificationsSettingsDialog.class, keyedFactory25)
        .put(ShareFragment.class, keyedFactory26)
        .put(SpecialsFragment.class, keyedFactory27)
        .put(StoresFragment.class, keyedFactory28)
        .put(StoresListFragment.class, keyedFactory29)
        .put(StoryFragment.class, scopedFactory0)
        .put(WebFragment.class, scopedFactory1)
        .put(ContactDialogFragment.class, scopedFactory2)
        .put(AppRateDialog.class, scopedFactory3)
        .put(BonusProgramFragment.class, scopedFactory4)
        .put(DeliveryAddressesChooseDialog.class, scopedFactory6)
        .put(BannerItemsDialog.class, scopedFactory7)
        .buildOrThrow());
  }

  /**
   * ScopedSwitchProvider factories with ids 0 to 29. Each one is the map entry of exactly one
   * fragment class in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory0;

  /**
   * Map value for ItemAvailabilityMapFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory1;

  /**
   * Map value for SearchResultFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory2;

  /**
   * Map value for SeasonalDetailFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory3;

  /**
   * Map value for the app.offers OffersSpecialsFragment; sharedFactory5 serves the app.items one.
   */
  public final ScopedSwitchProvider sharedFactory4;

  /**
   * Map value for app.items.OffersSpecialsFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory5;

  /**
   * Map value for OrderedItemsFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory6;

  /**
   * Map value for the app.addcard AddCardFragment; keyedFactory7 serves addcard.AddCardFragment.
   */
  public final ScopedSwitchProvider sharedFactory7;

  /**
   * Map value for ArticlesFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory8;

  /**
   * Map value for ArticleDetailFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory9;

  /**
   * Map value for ItemDetailsFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory10;

  /**
   * Map value for AuthFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory11;

  /**
   * Map value for SeldeNexDialog in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory12;

  /**
   * Map value for CancelOrderFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory13;

  /**
   * Map value for CheckCardFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory14;

  /**
   * Map value for CheckOrderFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory15;

  /**
   * Map value for CheckOrderInStoreFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory16;

  /**
   * Map value for CheckOrderListFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory17;

  /**
   * Map value for CheckOrderMapFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory18;

  /**
   * Map value for CheckoutFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory19;

  /**
   * Map value for ConfirmCodeFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory20;

  /**
   * Map value for HomeFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory21;

  /**
   * Map value for ConfirmEmailFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory22;

  /**
   * Map value for DeliveryAddressesFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory23;

  /**
   * Map value for FaqDetailFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory24;

  /**
   * Map value for FaqFeedbackFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory25;

  /**
   * Map value for FaqFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory26;

  /**
   * Map value for FeedbackFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory27;

  /**
   * Map value for GroupsFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory28;

  /**
   * Map value for ItemAddDescriptionFragment in createInjectorMap.
   */
  public final ScopedSwitchProvider sharedFactory29;

  /**
   * ServiceSwitchingProvider factories with ids 0 to 29. Each one is likewise used by exactly one
   * fragment class in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory0;

  /**
   * Map value for AvailabilityListFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory1;

  /**
   * Map value for SpecialDetailsFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory2;

  /**
   * Map value for LeaveReviewFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory3;

  /**
   * Map value for ItemReviewsFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory4;

  /**
   * Map value for app.search.SearchFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory5;

  /**
   * Map value for MenuFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory6;

  /**
   * Map value for addcard.AddCardFragment, distinct from the app.addcard one.
   */
  public final ServiceSwitchingProvider keyedFactory7;

  /**
   * Map value for NewsDetailFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory8;

  /**
   * Map value for NewsFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory9;

  /**
   * Map value for NotificationsFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory10;

  /**
   * Map value for OrderDetailFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory11;

  /**
   * Map value for RateOrderFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory12;

  /**
   * Map value for the app.items.viewmodel ItemsFragment; scopedFactory5 serves the app.items2 one.
   */
  public final ServiceSwitchingProvider keyedFactory13;

  /**
   * Map value for OrderSuccessFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory14;

  /**
   * Map value for OrdersFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory15;

  /**
   * Map value for ProfileEditFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory16;

  /**
   * Map value for ReferralCodeFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory17;

  /**
   * Map value for ReminderEditFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory18;

  /**
   * Map value for ReminderFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory19;

  /**
   * Map value for ItemsReminderFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory20;

  /**
   * Map value for ReminderAddSearchFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory21;

  /**
   * Map value for ScheduleReminderFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory22;

  /**
   * Map value for SeasonalFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory23;

  /**
   * Map value for AnalogsFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory24;

  /**
   * Map value for NotificationsSettingsDialog in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory25;

  /**
   * Map value for ShareFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory26;

  /**
   * Map value for SpecialsFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory27;

  /**
   * Map value for StoresFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory28;

  /**
   * Map value for StoresListFragment in createInjectorMap.
   */
  public final ServiceSwitchingProvider keyedFactory29;

  /**
   * FeatureSwitchingProvider factories with ids 0 to 10, one map entry each. There are eleven, not thirty, so
   * ids of this type stop at 10.
   */
  public final FeatureSwitchingProvider scopedFactory0;

  /**
   * Map value for WebFragment in createInjectorMap.
   */
  public final FeatureSwitchingProvider scopedFactory1;

  /**
   * Map value for ContactDialogFragment in createInjectorMap.
   */
  public final FeatureSwitchingProvider scopedFactory2;

  /**
   * Map value for AppRateDialog in createInjectorMap.
   */
  public final FeatureSwitchingProvider scopedFactory3;

  /**
   * Map value for BonusProgramFragment in createInjectorMap.
   */
  public final FeatureSwitchingProvider scopedFactory4;

  /**
   * Map value for app.items2.ItemsFragment in createInjectorMap.
   */
  public final FeatureSwitchingProvider scopedFactory5;

  /**
   * Map value for DeliveryAddressesChooseDialog in createInjectorMap.
   */
  public final FeatureSwitchingProvider scopedFactory6;

  /**
   * Map value for BannerItemsDialog in createInjectorMap.
   */
  public final FeatureSwitchingProvider scopedFactory7;

  /**
   * Map value for CartFragment in createInjectorMap.
   */
  public final FeatureSwitchingProvider scopedFactory8;

  /**
   * Map value for ScanFragment in createInjectorMap.
   */
  public final FeatureSwitchingProvider scopedFactory9;

  /**
   * Map value for PelneTiaFragment in createInjectorMap.
   */
  public final FeatureSwitchingProvider scopedFactory10;
}
