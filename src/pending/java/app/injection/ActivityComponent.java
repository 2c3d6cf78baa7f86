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
import app.cards.CardFragment;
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
import app.dialogs.InfoDialog;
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
import l9.ActivityMapFactory;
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
 * Activity-level component. Its unregister fills the members of a HostActivity, and
 * createInjectorMap maps each activity, service and fragment class to the provider or factory that
 * serves it. The factories are built once per component and shared by every map it creates.
 */
public final class ActivityComponent implements CallbackUnregistrar {
  /**
   * Field initializers run before the constructor body, so self is already non-null when it is
   * handed to the factories below. Every factory receives this same component.
   */
  public final ActivityComponent self = this;

  /**
   * Parent component. The provider slots, viewModelFactoryProvider and the activity and service
   * entries of the map all come from it.
   */
  public final AppComponent appComponent;

  /**
   * Every final factory field must be assigned here. The int is the factory's id within its own
   * type and matches the field suffix: sharedFactory10 gets 10 and scopedFactory5 gets 5. Ids run
   * 0 to 29 for BooleanEmitContinuation and ItemDialogHandler, and 0 to 10 for LottieResult, each
   * used once. createInjectorMap relies on that pairing, so swapping two ids changes what the map
   * entries for their classes resolve to.
   */
  public ActivityComponent(AppComponent appComponent) {
  this.appComponent = appComponent;
  // These nine are the same factories that head the fragment part of createInjectorMap, and the
  // rest follow in id order. Ids are passed explicitly, so construction order does not affect
  // them.
  this.sharedFactory10 = new BooleanEmitContinuation(self, 10);
  this.sharedFactory21 = new BooleanEmitContinuation(self, 21);
  this.keyedFactory2 = new ItemDialogHandler(self, 2);
  this.keyedFactory13 = new ItemDialogHandler(self, 13);
  this.keyedFactory24 = new ItemDialogHandler(self, 24);
  this.scopedFactory5 = new LottieResult(self, 5);
  this.scopedFactory8 = new LottieResult(self, 8);
  this.scopedFactory9 = new LottieResult(self, 9);
  this.scopedFactory10 = new LottieResult(self, 10);
  this.sharedFactory0 = new BooleanEmitContinuation(self, 0);
  this.sharedFactory1 = new BooleanEmitContinuation(self, 1);
  this.sharedFactory2 = new BooleanEmitContinuation(self, 2);
  this.sharedFactory3 = new BooleanEmitContinuation(self, 3);
  this.sharedFactory4 = new BooleanEmitContinuation(self, 4);
  this.sharedFactory5 = new BooleanEmitContinuation(self, 5);
  this.sharedFactory6 = new BooleanEmitContinuation(self, 6);
  this.sharedFactory7 = new BooleanEmitContinuation(self, 7);
  this.sharedFactory8 = new BooleanEmitContinuation(self, 8);
  this.sharedFactory9 = new BooleanEmitContinuation(self, 9);
  this.sharedFactory11 = new BooleanEmitContinuation(self, 11);
  this.sharedFactory12 = new BooleanEmitContinuation(self, 12);
  this.sharedFactory13 = new BooleanEmitContinuation(self, 13);
  this.sharedFactory14 = new BooleanEmitContinuation(self, 14);
  this.sharedFactory15 = new BooleanEmitContinuation(self, 15);
  this.sharedFactory16 = new BooleanEmitContinuation(self, 16);
  this.sharedFactory17 = new BooleanEmitContinuation(self, 17);
  this.sharedFactory18 = new BooleanEmitContinuation(self, 18);
  this.sharedFactory19 = new BooleanEmitContinuation(self, 19);
  this.sharedFactory20 = new BooleanEmitContinuation(self, 20);
  this.sharedFactory22 = new BooleanEmitContinuation(self, 22);
  this.sharedFactory23 = new BooleanEmitContinuation(self, 23);
  this.sharedFactory24 = new BooleanEmitContinuation(self, 24);
  this.sharedFactory25 = new BooleanEmitContinuation(self, 25);
  this.sharedFactory26 = new BooleanEmitContinuation(self, 26);
  this.sharedFactory27 = new BooleanEmitContinuation(self, 27);
  this.sharedFactory28 = new BooleanEmitContinuation(self, 28);
  this.sharedFactory29 = new BooleanEmitContinuation(self, 29);
  this.keyedFactory0 = new ItemDialogHandler(self, 0);
  this.keyedFactory1 = new ItemDialogHandler(self, 1);
  this.keyedFactory3 = new ItemDialogHandler(self, 3);
  this.keyedFactory4 = new ItemDialogHandler(self, 4);
  this.keyedFactory5 = new ItemDialogHandler(self, 5);
  this.keyedFactory6 = new ItemDialogHandler(self, 6);
  this.keyedFactory7 = new ItemDialogHandler(self, 7);
  this.keyedFactory8 = new ItemDialogHandler(self, 8);
  this.keyedFactory9 = new ItemDialogHandler(self, 9);
  this.keyedFactory10 = new ItemDialogHandler(self, 10);
  this.keyedFactory11 = new ItemDialogHandler(self, 11);
  this.keyedFactory12 = new ItemDialogHandler(self, 12);
  this.keyedFactory14 = new ItemDialogHandler(self, 14);
  this.keyedFactory15 = new ItemDialogHandler(self, 15);
  this.keyedFactory16 = new ItemDialogHandler(self, 16);
  this.keyedFactory17 = new ItemDialogHandler(self, 17);
  this.keyedFactory18 = new ItemDialogHandler(self, 18);
  this.keyedFactory19 = new ItemDialogHandler(self, 19);
  this.keyedFactory20 = new ItemDialogHandler(self, 20);
  this.keyedFactory21 = new ItemDialogHandler(self, 21);
  this.keyedFactory22 = new ItemDialogHandler(self, 22);
  this.keyedFactory23 = new ItemDialogHandler(self, 23);
  this.keyedFactory25 = new ItemDialogHandler(self, 25);
  this.keyedFactory26 = new ItemDialogHandler(self, 26);
  this.keyedFactory27 = new ItemDialogHandler(self, 27);
  this.keyedFactory28 = new ItemDialogHandler(self, 28);
  this.keyedFactory29 = new ItemDialogHandler(self, 29);
  this.scopedFactory0 = new LottieResult(self, 0);
  this.scopedFactory1 = new LottieResult(self, 1);
  this.scopedFactory2 = new LottieResult(self, 2);
  this.scopedFactory3 = new LottieResult(self, 3);
  this.scopedFactory4 = new LottieResult(self, 4);
  this.scopedFactory6 = new LottieResult(self, 6);
  this.scopedFactory7 = new LottieResult(self, 7);
  }

  @Override
  public void unregister(ComponentCallbacks callbacks) {
    // Despite the name, this performs injection. The cast throws ClassCastException for anything
    // other than a HostActivity, so this unregistrar must only be paired with that activity.
    HostActivity hostActivity = (HostActivity) callbacks;
    // Each call builds a new map, but the factories inside it are the shared fields of this
    // component.
    hostActivity.injector = createInjectorMap();
    // The provider result is cast to ViewModelProvider.Factory, so a provider of any other type
    // fails here at runtime.
    hostActivity.viewModelFactory = (ViewModelProvider.Factory) appComponent.mapInjectorMap.get();
  }

  /**
   * Builds the class-to-injector table. The 87 passed to create is the entry count: 16 activities
   * and services from appComponent slots, plus 30 + 30 + 11 fragment factories, gives 87. Keep it
   * equal to the number of put calls when adding or removing entries.
   */
  public TaggedDispatcher createInjectorMap() {
    // app.items2.ItemsFragment and app.items.OffersSpecialsFragment are written fully qualified
    // because the imports already bind those simple names to other packages. They are separate
    // keys from the imported classes of the same name.
    return new TaggedDispatcher(
        ActivityMapFactory.create(87)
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
        .put(PelneTiaFragment.class, scopedFactory8)
        .put(ScanFragment.class, scopedFactory9)
        .put(CartFragment.class, scopedFactory10)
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
        .put(BannerItemsDialog.class, keyedFactory5)
        .put(MenuFragment.class, keyedFactory6)
        .put(CardFragment.class, keyedFactory7)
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
        .put(InfoDialog.class, scopedFactory7)
        .build(true));
  }

  /**
   * BooleanEmitContinuation factories with ids 0 to 29. Each one is the map entry of exactly one
   * fragment class in createInjectorMap.
   */
  public final BooleanEmitContinuation sharedFactory0;

  public final BooleanEmitContinuation sharedFactory1;

  public final BooleanEmitContinuation sharedFactory2;

  public final BooleanEmitContinuation sharedFactory3;

  public final BooleanEmitContinuation sharedFactory4;

  public final BooleanEmitContinuation sharedFactory5;

  public final BooleanEmitContinuation sharedFactory6;

  public final BooleanEmitContinuation sharedFactory7;

  public final BooleanEmitContinuation sharedFactory8;

  public final BooleanEmitContinuation sharedFactory9;

  public final BooleanEmitContinuation sharedFactory10;

  public final BooleanEmitContinuation sharedFactory11;

  public final BooleanEmitContinuation sharedFactory12;

  public final BooleanEmitContinuation sharedFactory13;

  public final BooleanEmitContinuation sharedFactory14;

  public final BooleanEmitContinuation sharedFactory15;

  public final BooleanEmitContinuation sharedFactory16;

  public final BooleanEmitContinuation sharedFactory17;

  public final BooleanEmitContinuation sharedFactory18;

  public final BooleanEmitContinuation sharedFactory19;

  public final BooleanEmitContinuation sharedFactory20;

  public final BooleanEmitContinuation sharedFactory21;

  public final BooleanEmitContinuation sharedFactory22;

  public final BooleanEmitContinuation sharedFactory23;

  public final BooleanEmitContinuation sharedFactory24;

  public final BooleanEmitContinuation sharedFactory25;

  public final BooleanEmitContinuation sharedFactory26;

  public final BooleanEmitContinuation sharedFactory27;

  public final BooleanEmitContinuation sharedFactory28;

  public final BooleanEmitContinuation sharedFactory29;

  /**
   * ItemDialogHandler factories with ids 0 to 29. Each one is likewise used by exactly one
   * fragment class in createInjectorMap.
   */
  public final ItemDialogHandler keyedFactory0;

  public final ItemDialogHandler keyedFactory1;

  public final ItemDialogHandler keyedFactory2;

  public final ItemDialogHandler keyedFactory3;

  public final ItemDialogHandler keyedFactory4;

  public final ItemDialogHandler keyedFactory5;

  public final ItemDialogHandler keyedFactory6;

  public final ItemDialogHandler keyedFactory7;

  public final ItemDialogHandler keyedFactory8;

  public final ItemDialogHandler keyedFactory9;

  public final ItemDialogHandler keyedFactory10;

  public final ItemDialogHandler keyedFactory11;

  public final ItemDialogHandler keyedFactory12;

  public final ItemDialogHandler keyedFactory13;

  public final ItemDialogHandler keyedFactory14;

  public final ItemDialogHandler keyedFactory15;

  public final ItemDialogHandler keyedFactory16;

  public final ItemDialogHandler keyedFactory17;

  public final ItemDialogHandler keyedFactory18;

  public final ItemDialogHandler keyedFactory19;

  public final ItemDialogHandler keyedFactory20;

  public final ItemDialogHandler keyedFactory21;

  public final ItemDialogHandler keyedFactory22;

  public final ItemDialogHandler keyedFactory23;

  public final ItemDialogHandler keyedFactory24;

  public final ItemDialogHandler keyedFactory25;

  public final ItemDialogHandler keyedFactory26;

  public final ItemDialogHandler keyedFactory27;

  public final ItemDialogHandler keyedFactory28;

  public final ItemDialogHandler keyedFactory29;

  /**
   * LottieResult factories with ids 0 to 10, one map entry each. There are eleven, not thirty, so
   * ids of this type stop at 10.
   */
  public final LottieResult scopedFactory0;

  public final LottieResult scopedFactory1;

  public final LottieResult scopedFactory2;

  public final LottieResult scopedFactory3;

  public final LottieResult scopedFactory4;

  public final LottieResult scopedFactory5;

  public final LottieResult scopedFactory6;

  public final LottieResult scopedFactory7;

  public final LottieResult scopedFactory8;

  public final LottieResult scopedFactory9;

  public final LottieResult scopedFactory10;
}
