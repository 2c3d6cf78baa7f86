/*
 * Builds the class-to-injector lookup handed to a NavigationActivity and to any caller of
 * buildInjector. The constructor creates 71 provider objects of three kinds, ComponentProvider,
 * ProviderSwitch and ProviderRouter, each given this injector and an index. buildInjector puts
 * those providers, together with 16 provider slots read from the AppComponent, into an 87-entry
 * ImmutableMap keyed by Class and wraps it in a TaggedDispatcher. The provider fields are created
 * once per instance and reused by every buildInjector call, while the map and dispatcher are
 * rebuilt each time.
 */
package app.injection;

import android.content.ComponentCallbacks;

import com.google.common.collect.ImmutableMap;

import androidx.lifecycle.ViewModelProvider;

import addcard.AddCardFragment;
import app.about.ReminderAddSearchFragment;
import app.alerts.FaqDetailFragment;
import app.analogs.AnalogsFragment;
import app.articledetail.ArticleDetailFragment;
import app.auth.fragment.AuthFragment;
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
import app.chat2.ConfirmCodeFragment;
import app.checkorder.CheckOrderListFragment;
import app.checkout.DeliveryAddressesFragment;
import app.checkout2.CheckOrderFragment;
import app.checkout3.CheckoutFragment;
import app.comments.FeedbackFragment;
import app.confirmemail.ConfirmEmailFragment;
import app.core.contracts.CallbackUnregistrar;
import app.dispatch2.TaggedDispatcher;
import app.events.ItemAddDescriptionFragment;
import app.factory.RateOrderFragment;
import app.faq.FaqFragment;
import app.filter.SeasonalDetailFragment;
import app.home.ContactDialogFragment;
import app.home.MenuFragment;
import app.home2.HomeFragment;
import app.itemdetails.ItemDetailsFragment;
import app.items.paging.OrderedItemsFragment;
import app.items.viewmodel.ItemsFragment;
import app.leavereview.ui.LeaveReviewFragment;
import app.legal.SeasonalFragment;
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
import app.rate.AppRateDialog;
import app.rating.WebFragment;
import app.referral.ReferralCodeFragment;
import app.reminder.ReminderEditFragment;
import app.search.SearchFragment;
import app.search2.ArticlesFragment;
import app.share.ShareFragment;
import app.specials.SpecialsFragment;
import app.store.choose.StoresFragment;
import app.stories.StoryFragment;
import app.sync.FaqFeedbackFragment;
import app.camera.CartFragment;
import app.ui.list.ItemAvailabilityMapFragment;
import app.ui.newsdetail.NewsDetailFragment;
import app.ui.search.SearchResultFragment;
import app.ui.upload.NewsFragment;
import app.ui3.AvailabilityListFragment;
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
import groups.GroupsFragment;
import ui.order_details.OrderDetailFragment;
import ui.orders.OrdersFragment;

public final class MainComponentInjector implements CallbackUnregistrar {
  /**
   * Supplies the sixteen activity and service provider slots and the view-model factory read in
   * unregister.
   */
  public final AppComponent component;

  /**
   * Always refers to this same instance, set by the field initializer before the constructor body
   * runs.
   */
  public final MainComponentInjector self = this;

  /**
   * First of 30 ComponentProvider fields, indices 0 to 29, each built with the index in its name;
   * this one is the buildInjector value for AuthFragment.
   */
  public final ComponentProvider keyedProvider11;

  /**
   * buildInjector value for ItemDetailsFragment.
   */
  public final ComponentProvider keyedProvider10;

  /**
   * ProviderSwitch fields likewise cover indices 0 to 29; this one backs SearchFragment.
   */
  public final ProviderSwitch lazyProvider5;

  /**
   * Backs SpecialDetailsFragment.
   */
  public final ProviderSwitch lazyProvider2;

  /**
   * Backs SeldeNexDialog.
   */
  public final ComponentProvider keyedProvider12;

  /**
   * Backs OrderSuccessFragment.
   */
  public final ProviderSwitch lazyProvider14;

  /**
   * Backs OrdersFragment.
   */
  public final ProviderSwitch lazyProvider15;

  /**
   * Backs ProfileEditFragment.
   */
  public final ProviderSwitch lazyProvider16;

  /**
   * Backs AvailabilityListFragment.
   */
  public final ProviderSwitch lazyProvider1;

  /**
   * Backs ItemReviewsFragment.
   */
  public final ProviderSwitch lazyProvider4;

  /**
   * Backs ReminderAddSearchFragment.
   */
  public final ProviderSwitch lazyProvider21;

  /**
   * Backs NewsDetailFragment.
   */
  public final ProviderSwitch lazyProvider8;

  /**
   * Backs ConfirmCodeFragment.
   */
  public final ComponentProvider keyedProvider20;

  /**
   * Backs DeliveryAddressesFragment.
   */
  public final ComponentProvider keyedProvider23;

  /**
   * Backs FaqDetailFragment.
   */
  public final ComponentProvider keyedProvider24;

  /**
   * Backs FaqFragment.
   */
  public final ComponentProvider keyedProvider26;

  /**
   * Backs ReminderFragment.
   */
  public final ProviderSwitch lazyProvider19;

  /**
   * Backs ScheduleReminderFragment.
   */
  public final ProviderSwitch lazyProvider22;

  /**
   * Backs NotificationsSettingsDialog.
   */
  public final ProviderSwitch lazyProvider25;

  /**
   * Backs the imported app.items.viewmodel ItemsFragment, not the app.items2 one.
   */
  public final ProviderSwitch lazyProvider13;

  /**
   * Backs NewsFragment.
   */
  public final ProviderSwitch lazyProvider9;

  /**
   * Backs ConfirmEmailFragment.
   */
  public final ComponentProvider keyedProvider22;

  /**
   * Backs SeasonalFragment.
   */
  public final ProviderSwitch lazyProvider23;

  /**
   * Backs ItemAvailabilityFragment.
   */
  public final ProviderSwitch lazyProvider0;

  /**
   * Backs app.addcard.AddCardFragment.
   */
  public final ProviderSwitch lazyProvider7;

  /**
   * Backs CancelOrderFragment.
   */
  public final ComponentProvider keyedProvider13;

  /**
   * Backs AnalogsFragment.
   */
  public final ProviderSwitch lazyProvider24;

  /**
   * Backs HomeFragment.
   */
  public final ComponentProvider keyedProvider21;

  /**
   * Backs OrderedItemsFragment.
   */
  public final ComponentProvider keyedProvider6;

  /**
   * Backs ArticleDetailFragment.
   */
  public final ComponentProvider keyedProvider9;

  /**
   * Backs CheckOrderListFragment.
   */
  public final ComponentProvider keyedProvider17;

  /**
   * Backs ReminderEditFragment.
   */
  public final ProviderSwitch lazyProvider18;

  /**
   * Backs FaqFeedbackFragment.
   */
  public final ComponentProvider keyedProvider25;

  /**
   * Backs ReferralCodeFragment.
   */
  public final ProviderSwitch lazyProvider17;

  /**
   * Backs ShareFragment.
   */
  public final ProviderSwitch lazyProvider26;

  /**
   * Backs RateOrderFragment.
   */
  public final ProviderSwitch lazyProvider12;

  /**
   * Backs SeasonalDetailFragment.
   */
  public final ComponentProvider keyedProvider3;

  /**
   * Backs GroupsFragment.
   */
  public final ComponentProvider keyedProvider28;

  /**
   * Backs OrderDetailFragment.
   */
  public final ProviderSwitch lazyProvider11;

  /**
   * Backs StoresListFragment.
   */
  public final ProviderSwitch lazyProvider29;

  /**
   * Backs CheckOrderMapFragment.
   */
  public final ComponentProvider keyedProvider18;

  /**
   * Backs ItemAddDescriptionFragment.
   */
  public final ComponentProvider keyedProvider29;

  /**
   * Backs app.items.OffersSpecialsFragment, not the imported app.offers class.
   */
  public final ComponentProvider keyedProvider5;

  /**
   * Backs SpecialsFragment.
   */
  public final ProviderSwitch lazyProvider27;

  /**
   * Backs CheckOrderFragment.
   */
  public final ComponentProvider keyedProvider15;

  /**
   * ProviderRouter fields span only indices 0 to 10; this one backs BannerItemsDialog.
   */
  public final ProviderRouter scopedProvider6;

  /**
   * Backs StoresFragment.
   */
  public final ProviderSwitch lazyProvider28;

  /**
   * Backs CartFragment.
   */
  public final ProviderRouter scopedProvider8;

  /**
   * Backs CheckCardFragment.
   */
  public final ComponentProvider keyedProvider14;

  /**
   * Backs SearchResultFragment.
   */
  public final ComponentProvider keyedProvider2;

  /**
   * Backs CheckoutFragment.
   */
  public final ComponentProvider keyedProvider19;

  /**
   * Backs NotificationsFragment.
   */
  public final ProviderSwitch lazyProvider10;

  /**
   * Backs LeaveReviewFragment.
   */
  public final ProviderSwitch lazyProvider3;

  /**
   * Backs AppRateDialog.
   */
  public final ProviderRouter scopedProvider3;

  /**
   * Backs BonusProgramFragment.
   */
  public final ProviderRouter scopedProvider4;

  /**
   * Backs app.favorites.DeliveryAddressesChooseDialog.
   */
  public final ProviderRouter scopedProvider7;

  /**
   * Backs MenuFragment.
   */
  public final ProviderSwitch lazyProvider6;

  /**
   * Backs ContactDialogFragment.
   */
  public final ProviderRouter scopedProvider2;

  /**
   * Backs PelneTiaFragment.
   */
  public final ProviderRouter scopedProvider10;

  /**
   * Backs StoryFragment.
   */
  public final ProviderRouter scopedProvider0;

  /**
   * Backs ScanFragment.
   */
  public final ProviderRouter scopedProvider9;

  /**
   * Backs ArticlesFragment.
   */
  public final ComponentProvider keyedProvider8;

  /**
   * Backs the imported addcard.AddCardFragment.
   */
  public final ComponentProvider keyedProvider7;

  /**
   * Backs app.items2.ItemsFragment.
   */
  public final ProviderRouter scopedProvider5;

  /**
   * Backs WebFragment.
   */
  public final ProviderRouter scopedProvider1;

  /**
   * Backs ItemAvailabilityMapFragment.
   */
  public final ComponentProvider keyedProvider1;

  /**
   * Backs StoresMapFragment.
   */
  public final ComponentProvider keyedProvider0;

  /**
   * Backs CheckOrderInStoreFragment.
   */
  public final ComponentProvider keyedProvider16;

  /**
   * Backs FeedbackFragment.
   */
  public final ComponentProvider keyedProvider27;

  /**
   * Backs the imported app.offers OffersSpecialsFragment.
   */
  public final ComponentProvider keyedProvider4;

  /**
   * Backs ItemsReminderFragment.
   */
  public final ProviderSwitch lazyProvider20;

  /**
   * Creates every provider once, passing this injector and the index matching the field name;
   * since each kind numbers from 0, one index can appear up to three times, e.g. index 6 builds
   * keyedProvider6, lazyProvider6 and scopedProvider6, three objects of different classes.
   */
  public MainComponentInjector(AppComponent component) {
    // Assigned first, so a provider constructor that reads component through the passed this
    // already sees it set.
    this.component = component;
    this.keyedProvider11 = new ComponentProvider(this, 11);
    this.keyedProvider10 = new ComponentProvider(this, 10);
    this.lazyProvider5 = new ProviderSwitch(this, 5);
    this.lazyProvider2 = new ProviderSwitch(this, 2);
    this.keyedProvider12 = new ComponentProvider(this, 12);
    this.lazyProvider14 = new ProviderSwitch(this, 14);
    this.lazyProvider15 = new ProviderSwitch(this, 15);
    this.lazyProvider16 = new ProviderSwitch(this, 16);
    this.lazyProvider1 = new ProviderSwitch(this, 1);
    this.lazyProvider4 = new ProviderSwitch(this, 4);
    this.lazyProvider21 = new ProviderSwitch(this, 21);
    this.lazyProvider8 = new ProviderSwitch(this, 8);
    this.keyedProvider20 = new ComponentProvider(this, 20);
    this.keyedProvider23 = new ComponentProvider(this, 23);
    this.keyedProvider24 = new ComponentProvider(this, 24);
    this.keyedProvider26 = new ComponentProvider(this, 26);
    this.lazyProvider19 = new ProviderSwitch(this, 19);
    this.lazyProvider22 = new ProviderSwitch(this, 22);
    this.lazyProvider25 = new ProviderSwitch(this, 25);
    this.lazyProvider13 = new ProviderSwitch(this, 13);
    this.lazyProvider9 = new ProviderSwitch(this, 9);
    this.keyedProvider22 = new ComponentProvider(this, 22);
    this.lazyProvider23 = new ProviderSwitch(this, 23);
    this.lazyProvider0 = new ProviderSwitch(this, 0);
    this.lazyProvider7 = new ProviderSwitch(this, 7);
    this.keyedProvider13 = new ComponentProvider(this, 13);
    this.lazyProvider24 = new ProviderSwitch(this, 24);
    this.keyedProvider21 = new ComponentProvider(this, 21);
    this.keyedProvider6 = new ComponentProvider(this, 6);
    this.keyedProvider9 = new ComponentProvider(this, 9);
    this.keyedProvider17 = new ComponentProvider(this, 17);
    this.lazyProvider18 = new ProviderSwitch(this, 18);
    this.keyedProvider25 = new ComponentProvider(this, 25);
    this.lazyProvider17 = new ProviderSwitch(this, 17);
    this.lazyProvider26 = new ProviderSwitch(this, 26);
    this.lazyProvider12 = new ProviderSwitch(this, 12);
    this.keyedProvider3 = new ComponentProvider(this, 3);
    this.keyedProvider28 = new ComponentProvider(this, 28);
    this.lazyProvider11 = new ProviderSwitch(this, 11);
    this.lazyProvider29 = new ProviderSwitch(this, 29);
    this.keyedProvider18 = new ComponentProvider(this, 18);
    this.keyedProvider29 = new ComponentProvider(this, 29);
    this.keyedProvider5 = new ComponentProvider(this, 5);
    this.lazyProvider27 = new ProviderSwitch(this, 27);
    this.keyedProvider15 = new ComponentProvider(this, 15);
    this.scopedProvider6 = new ProviderRouter(this, 6);
    this.lazyProvider28 = new ProviderSwitch(this, 28);
    this.scopedProvider8 = new ProviderRouter(this, 8);
    this.keyedProvider14 = new ComponentProvider(this, 14);
    this.keyedProvider2 = new ComponentProvider(this, 2);
    this.keyedProvider19 = new ComponentProvider(this, 19);
    this.lazyProvider10 = new ProviderSwitch(this, 10);
    this.lazyProvider3 = new ProviderSwitch(this, 3);
    this.scopedProvider3 = new ProviderRouter(this, 3);
    this.scopedProvider4 = new ProviderRouter(this, 4);
    this.scopedProvider7 = new ProviderRouter(this, 7);
    this.lazyProvider6 = new ProviderSwitch(this, 6);
    this.scopedProvider2 = new ProviderRouter(this, 2);
    this.scopedProvider10 = new ProviderRouter(this, 10);
    this.scopedProvider0 = new ProviderRouter(this, 0);
    this.scopedProvider9 = new ProviderRouter(this, 9);
    this.keyedProvider8 = new ComponentProvider(this, 8);
    this.keyedProvider7 = new ComponentProvider(this, 7);
    this.scopedProvider5 = new ProviderRouter(this, 5);
    this.scopedProvider1 = new ProviderRouter(this, 1);
    this.keyedProvider1 = new ComponentProvider(this, 1);
    this.keyedProvider0 = new ComponentProvider(this, 0);
    this.keyedProvider16 = new ComponentProvider(this, 16);
    this.keyedProvider27 = new ComponentProvider(this, 27);
    this.keyedProvider4 = new ComponentProvider(this, 4);
    // Last of 71 provider assignments; all fields are final, so each must be assigned exactly once
    // in this constructor.
    this.lazyProvider20 = new ProviderSwitch(this, 20);
  }

  // Maps every injectable class to the provider of its injector factory.
  public TaggedDispatcher buildInjector() {
    // 87 is the 16 AppComponent slots plus the 71 local providers; the size is only a capacity
    // hint, so a mismatch would not fail.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(87);
    // Services and activities take their providers from the AppComponent's providerSlot0 to
    // providerSlot15 rather than from this injector's fields.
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
    // From here on every value is one of this instance's own provider fields, each used exactly
    // once.
    builder.put(ItemDetailsFragment.class, keyedProvider10);
    builder.put(HomeFragment.class, keyedProvider21);
    builder.put(SpecialDetailsFragment.class, lazyProvider2);
    builder.put(ItemsFragment.class, lazyProvider13);
    builder.put(AnalogsFragment.class, lazyProvider24);
    // Keys are Class objects, so the two ItemsFragment classes (app.items.viewmodel, app.items2)
    // stay separate entries. The qualified name is needed because the simple name is
    // already imported.
    builder.put(app.items2.ItemsFragment.class, scopedProvider5);
    builder.put(CartFragment.class, scopedProvider8);
    builder.put(ScanFragment.class, scopedProvider9);
    builder.put(PelneTiaFragment.class, scopedProvider10);
    builder.put(StoresMapFragment.class, keyedProvider0);
    builder.put(ItemAvailabilityMapFragment.class, keyedProvider1);
    builder.put(SearchResultFragment.class, keyedProvider2);
    builder.put(SeasonalDetailFragment.class, keyedProvider3);
    builder.put(OffersSpecialsFragment.class, keyedProvider4);
    // A different Class from the imported app.offers OffersSpecialsFragment, so both entries
    // coexist without a key collision.
    builder.put(app.items.OffersSpecialsFragment.class, keyedProvider5);
    builder.put(OrderedItemsFragment.class, keyedProvider6);
    builder.put(AddCardFragment.class, keyedProvider7);
    builder.put(ArticlesFragment.class, keyedProvider8);
    builder.put(ArticleDetailFragment.class, keyedProvider9);
    builder.put(AuthFragment.class, keyedProvider11);
    builder.put(SeldeNexDialog.class, keyedProvider12);
    builder.put(CancelOrderFragment.class, keyedProvider13);
    builder.put(CheckCardFragment.class, keyedProvider14);
    builder.put(CheckOrderFragment.class, keyedProvider15);
    builder.put(CheckOrderInStoreFragment.class, keyedProvider16);
    builder.put(CheckOrderListFragment.class, keyedProvider17);
    builder.put(CheckOrderMapFragment.class, keyedProvider18);
    builder.put(CheckoutFragment.class, keyedProvider19);
    builder.put(ConfirmCodeFragment.class, keyedProvider20);
    builder.put(ConfirmEmailFragment.class, keyedProvider22);
    builder.put(DeliveryAddressesFragment.class, keyedProvider23);
    builder.put(FaqDetailFragment.class, keyedProvider24);
    builder.put(FaqFeedbackFragment.class, keyedProvider25);
    builder.put(FaqFragment.class, keyedProvider26);
    builder.put(FeedbackFragment.class, keyedProvider27);
    builder.put(GroupsFragment.class, keyedProvider28);
    builder.put(ItemAddDescriptionFragment.class, keyedProvider29);
    builder.put(ItemAvailabilityFragment.class, lazyProvider0);
    builder.put(AvailabilityListFragment.class, lazyProvider1);
    builder.put(LeaveReviewFragment.class, lazyProvider3);
    builder.put(ItemReviewsFragment.class, lazyProvider4);
    builder.put(SearchFragment.class, lazyProvider5);
    builder.put(MenuFragment.class, lazyProvider6);
    // Distinct from the imported addcard.AddCardFragment mapped to keyedProvider7, so the two keys
    // do not collide.
    builder.put(app.addcard.AddCardFragment.class, lazyProvider7);
    builder.put(NewsDetailFragment.class, lazyProvider8);
    builder.put(NewsFragment.class, lazyProvider9);
    builder.put(NotificationsFragment.class, lazyProvider10);
    builder.put(OrderDetailFragment.class, lazyProvider11);
    builder.put(RateOrderFragment.class, lazyProvider12);
    builder.put(OrderSuccessFragment.class, lazyProvider14);
    builder.put(OrdersFragment.class, lazyProvider15);
    builder.put(ProfileEditFragment.class, lazyProvider16);
    builder.put(ReferralCodeFragment.class, lazyProvider17);
    builder.put(ReminderEditFragment.class, lazyProvider18);
    builder.put(ReminderFragment.class, lazyProvider19);
    builder.put(ItemsReminderFragment.class, lazyProvider20);
    builder.put(ReminderAddSearchFragment.class, lazyProvider21);
    builder.put(ScheduleReminderFragment.class, lazyProvider22);
    builder.put(SeasonalFragment.class, lazyProvider23);
    builder.put(NotificationsSettingsDialog.class, lazyProvider25);
    builder.put(ShareFragment.class, lazyProvider26);
    builder.put(SpecialsFragment.class, lazyProvider27);
    builder.put(StoresFragment.class, lazyProvider28);
    builder.put(StoresListFragment.class, lazyProvider29);
    builder.put(StoryFragment.class, scopedProvider0);
    builder.put(WebFragment.class, scopedProvider1);
    builder.put(ContactDialogFragment.class, scopedProvider2);
    builder.put(AppRateDialog.class, scopedProvider3);
    builder.put(BonusProgramFragment.class, scopedProvider4);
    builder.put(BannerItemsDialog.class, scopedProvider6);
    // Written with its full package path because this class is not imported.
    builder.put(app.favorites.DeliveryAddressesChooseDialog.class, scopedProvider7);
    // buildOrThrow rejects duplicate keys with IllegalArgumentException, so a second put for a
    // Class already present, such as HomeFragment, fails on the first call.
    ImmutableMap injectorFactories = builder.buildOrThrow();
    // The dispatcher receives a fresh map on each call; the provider objects inside are the same
    // fields every time.
    return new TaggedDispatcher(injectorFactories);
  }

  /**
   * Casts the argument to NavigationActivity, so any other ComponentCallbacks throws
   * ClassCastException before a field is written; the injector is rebuilt on each call.
   */
  @Override
  public void unregister(ComponentCallbacks fragment) {
    NavigationActivity typedTarget = (NavigationActivity) fragment;
    typedTarget.injector = buildInjector();
    // The view-model factory comes from the AppComponent's mapInjectorMap, not from this
    // injector's providers.
    typedTarget.viewModelFactory = (ViewModelProvider.Factory) component.mapInjectorMap.get();
  }
}
