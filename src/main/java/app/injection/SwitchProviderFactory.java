/*
 * Builds 71 Provider2 objects for one providerId and puts them, with 16 provider slots read from
 * AppComponent, into an 87-entry class-to-provider map wrapped in a TaggedDispatcher. The
 * constructor and createFactoryMap each switch on providerId and must stay paired: 1 creates
 * SwitchFactory, FactoryProvider and AltFactoryProvider instances, which createFactoryMap's
 * default branch casts back to, while 0 creates ProviderSwitchA, ProviderSwitchC and
 * SwitchingProviderFactory instances, which its case 0 casts back to. unregister injects a freshly
 * built map into an AuthActivity or OrderCheckActivity, and ServiceCallbackInjector and
 * UserCallbackInjector call createFactoryMap themselves.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.core.contracts.CallbackUnregistrar;
import app.di.Provider2;
import app.dispatch2.TaggedDispatcher;
import com.google.common.collect.ImmutableMap;
import app.items2.ItemsFragment;
import app.offers.OffersSpecialsFragment;
import app.itemdetails.ItemDetailsFragment;
import app.home2.HomeFragment;
import app.binding.SpecialDetailsFragment;
import app.analogs.AnalogsFragment;
import app.camera.CartFragment;
import app.cart.actions.ScanFragment;
import app.pelnetia.PelneTiaFragment;
import app.map.StoresMapFragment;
import app.ui.list.ItemAvailabilityMapFragment;
import app.ui.search.SearchResultFragment;
import app.filter.SeasonalDetailFragment;
import app.items.paging.OrderedItemsFragment;
import app.search2.ArticlesFragment;
import app.articledetail.ArticleDetailFragment;
import app.auth.fragment.AuthFragment;
import app.seldenex.SeldeNexDialog;
import app.cart2.CancelOrderFragment;
import app.card.CheckCardFragment;
import app.checkout2.CheckOrderFragment;
import app.order.cart.CheckOrderInStoreFragment;
import app.checkorder.CheckOrderListFragment;
import app.pin.render.CheckOrderMapFragment;
import app.checkout3.CheckoutFragment;
import app.chat2.ConfirmCodeFragment;
import app.confirmemail.ConfirmEmailFragment;
import app.checkout.DeliveryAddressesFragment;
import app.alerts.FaqDetailFragment;
import app.sync.FaqFeedbackFragment;
import app.faq.FaqFragment;
import app.comments.FeedbackFragment;
import groups.GroupsFragment;
import app.events.ItemAddDescriptionFragment;
import app.availability.ItemAvailabilityFragment;
import app.ui3.AvailabilityListFragment;
import app.leavereview.ui.LeaveReviewFragment;
import app.ordering.status.ItemReviewsFragment;
import app.search.SearchFragment;
import app.home.MenuFragment;
import app.ui.newsdetail.NewsDetailFragment;
import app.ui.upload.NewsFragment;
import app.notifications.NotificationsFragment;
import ui.order_details.OrderDetailFragment;
import app.factory.RateOrderFragment;
import app.banner.OrderSuccessFragment;
import ui.orders.OrdersFragment;
import app.profile.ProfileEditFragment;
import app.referral.ReferralCodeFragment;
import app.reminder.ReminderEditFragment;
import app.bookmarks.ReminderFragment;
import app.bookmarks.ItemsReminderFragment;
import app.about.ReminderAddSearchFragment;
import app.bookmarks.ScheduleReminderFragment;
import app.legal.SeasonalFragment;
import app.notifications.NotificationsSettingsDialog;
import app.share.ShareFragment;
import app.specials.SpecialsFragment;
import app.store.choose.StoresFragment;
import app.privacy.StoresListFragment;
import app.stories.StoryFragment;
import app.rating.WebFragment;
import app.home.ContactDialogFragment;
import app.rate.AppRateDialog;
import app.bonus.BonusProgramFragment;
import app.favorites.DeliveryAddressesChooseDialog;
import app.bannerdialog.BannerItemsDialog;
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
 * Every Provider2 created here receives this instance and an int index, and each index within a
 * provider class is used exactly once: 0 to 29 for each of the first two classes of a family and 0
 * to 10 for the third, 30 plus 30 plus 11 giving the 71 fields. For example, in the case 1 branch
 * SwitchFactory gets 10 and 21 on provider0 and provider1 and the other 28 values on provider9 to
 * provider36.
 */
public final class SwitchProviderFactory implements CallbackUnregistrar {
  /**
   * provider0 to provider8 take the indices that the later ascending runs skip: 10 and 21 for the
   * first class, 2, 13 and 24 for the second, 5, 8, 9 and 10 for the third. The map keys these
   * nine ItemDetailsFragment through PelneTiaFragment, the first fragment entries.
   */
  public final Provider2 provider0;

  public final Provider2 provider1;

  public final Provider2 provider2;

  public final Provider2 provider3;

  public final Provider2 provider4;

  public final Provider2 provider5;

  public final Provider2 provider6;

  public final Provider2 provider7;

  public final Provider2 provider8;

  /**
   * provider9 to provider36 hold the first family class with indices 0 to 29 in ascending order,
   * skipping 10 and 21 that provider0 and provider1 already hold; the map keys them
   * StoresMapFragment through ItemAddDescriptionFragment.
   */
  public final Provider2 provider9;

  public final Provider2 provider10;

  public final Provider2 provider11;

  public final Provider2 provider12;

  public final Provider2 provider13;

  public final Provider2 provider14;

  public final Provider2 provider15;

  public final Provider2 provider16;

  public final Provider2 provider17;

  public final Provider2 provider18;

  public final Provider2 provider19;

  public final Provider2 provider20;

  public final Provider2 provider21;

  public final Provider2 provider22;

  public final Provider2 provider23;

  public final Provider2 provider24;

  public final Provider2 provider25;

  public final Provider2 provider26;

  public final Provider2 provider27;

  public final Provider2 provider28;

  public final Provider2 provider29;

  public final Provider2 provider30;

  public final Provider2 provider31;

  public final Provider2 provider32;

  public final Provider2 provider33;

  public final Provider2 provider34;

  public final Provider2 provider35;

  public final Provider2 provider36;

  /**
   * provider37 to provider63 hold the second family class with indices 0 to 29 minus 2, 13 and 24,
   * which sit in provider2 to provider4; that is 27 fields, keyed ItemAvailabilityFragment through
   * StoresListFragment.
   */
  public final Provider2 provider37;

  public final Provider2 provider38;

  public final Provider2 provider39;

  public final Provider2 provider40;

  public final Provider2 provider41;

  public final Provider2 provider42;

  public final Provider2 provider43;

  public final Provider2 provider44;

  public final Provider2 provider45;

  public final Provider2 provider46;

  public final Provider2 provider47;

  public final Provider2 provider48;

  public final Provider2 provider49;

  public final Provider2 provider50;

  public final Provider2 provider51;

  public final Provider2 provider52;

  public final Provider2 provider53;

  public final Provider2 provider54;

  public final Provider2 provider55;

  public final Provider2 provider56;

  public final Provider2 provider57;

  public final Provider2 provider58;

  public final Provider2 provider59;

  public final Provider2 provider60;

  public final Provider2 provider61;

  public final Provider2 provider62;

  public final Provider2 provider63;

  /**
   * provider64 to provider70 hold the third family class with indices 0 to 4, 6 and 7, the seven
   * values of 0 to 10 not used by provider5 to provider8; the map keys them StoryFragment through
   * BannerItemsDialog.
   */
  public final Provider2 provider64;

  public final Provider2 provider65;

  public final Provider2 provider66;

  public final Provider2 provider67;

  public final Provider2 provider68;

  public final Provider2 provider69;

  public final Provider2 provider70;

  /**
   * Source of providerSlot0 to providerSlot15, the 16 map entries for the two service classes and
   * fourteen activities; both map branches read the same slots, so these entries do not depend on
   * providerId.
   */
  public final AppComponent component;

  public final CallbackUnregistrar self;

  /**
   * Read by all three switches: the constructor tests for 1, createFactoryMap and unregister test
   * for 0. With 0 the constructor takes its default branch and createFactoryMap its case 0, both
   * on the ProviderSwitchA family, and unregister expects an AuthActivity; with 1 both take the
   * other pairing on the SwitchFactory family and unregister expects an OrderCheckActivity.
   */
  public final int providerId;

  // providerId 1 wires the SwitchFactory family of providers, any other value the ProviderSwitchA family.
  public SwitchProviderFactory(AppComponent component, int providerId) {
    // providerId, self and component are assigned before the switch, so they already hold
    // their values when this is passed to each provider constructor.
    this.providerId = providerId;
    this.self = this;
    this.component = component;
    // Only 1 has its own case; 0 and every other value fall to default. Because every provider
    // field is final, each branch has to assign all 71 exactly once or the class will not compile.
    switch (providerId) {
      case 1: {
        // Indices 10 and 21 go here, ahead of the ascending run from provider9, which therefore
        // leaves them out; field order follows the order of entries in createFactoryMap, not index
        // order.
        this.provider0 = new SwitchFactory(this, 10);
        this.provider1 = new SwitchFactory(this, 21);
        // FactoryProvider indices 2, 13 and 24; the FactoryProvider run from provider37 leaves out
        // exactly these three.
        this.provider2 = new FactoryProvider(this, 2);
        this.provider3 = new FactoryProvider(this, 13);
        this.provider4 = new FactoryProvider(this, 24);
        // AltFactoryProvider indices 5, 8, 9 and 10; provider64 to provider70 supply the other
        // seven values of 0 to 10.
        this.provider5 = new AltFactoryProvider(this, 5);
        this.provider6 = new AltFactoryProvider(this, 8);
        this.provider7 = new AltFactoryProvider(this, 9);
        this.provider8 = new AltFactoryProvider(this, 10);
        // Ascending SwitchFactory run: 0 to 9 here, then 11 to 20, then 22 to 29, 28 providers in
        // all.
        this.provider9 = new SwitchFactory(this, 0);
        this.provider10 = new SwitchFactory(this, 1);
        this.provider11 = new SwitchFactory(this, 2);
        this.provider12 = new SwitchFactory(this, 3);
        this.provider13 = new SwitchFactory(this, 4);
        this.provider14 = new SwitchFactory(this, 5);
        this.provider15 = new SwitchFactory(this, 6);
        this.provider16 = new SwitchFactory(this, 7);
        this.provider17 = new SwitchFactory(this, 8);
        this.provider18 = new SwitchFactory(this, 9);
        this.provider19 = new SwitchFactory(this, 11);
        this.provider20 = new SwitchFactory(this, 12);
        this.provider21 = new SwitchFactory(this, 13);
        this.provider22 = new SwitchFactory(this, 14);
        this.provider23 = new SwitchFactory(this, 15);
        this.provider24 = new SwitchFactory(this, 16);
        this.provider25 = new SwitchFactory(this, 17);
        this.provider26 = new SwitchFactory(this, 18);
        this.provider27 = new SwitchFactory(this, 19);
        this.provider28 = new SwitchFactory(this, 20);
        this.provider29 = new SwitchFactory(this, 22);
        this.provider30 = new SwitchFactory(this, 23);
        this.provider31 = new SwitchFactory(this, 24);
        this.provider32 = new SwitchFactory(this, 25);
        this.provider33 = new SwitchFactory(this, 26);
        this.provider34 = new SwitchFactory(this, 27);
        this.provider35 = new SwitchFactory(this, 28);
        this.provider36 = new SwitchFactory(this, 29);
        // Ascending FactoryProvider run: 0, 1, 3 to 12, 14 to 23 and 25 to 29, 27 providers in
        // all.
        this.provider37 = new FactoryProvider(this, 0);
        this.provider38 = new FactoryProvider(this, 1);
        this.provider39 = new FactoryProvider(this, 3);
        this.provider40 = new FactoryProvider(this, 4);
        this.provider41 = new FactoryProvider(this, 5);
        this.provider42 = new FactoryProvider(this, 6);
        this.provider43 = new FactoryProvider(this, 7);
        this.provider44 = new FactoryProvider(this, 8);
        this.provider45 = new FactoryProvider(this, 9);
        this.provider46 = new FactoryProvider(this, 10);
        this.provider47 = new FactoryProvider(this, 11);
        this.provider48 = new FactoryProvider(this, 12);
        this.provider49 = new FactoryProvider(this, 14);
        this.provider50 = new FactoryProvider(this, 15);
        this.provider51 = new FactoryProvider(this, 16);
        this.provider52 = new FactoryProvider(this, 17);
        this.provider53 = new FactoryProvider(this, 18);
        this.provider54 = new FactoryProvider(this, 19);
        this.provider55 = new FactoryProvider(this, 20);
        this.provider56 = new FactoryProvider(this, 21);
        this.provider57 = new FactoryProvider(this, 22);
        this.provider58 = new FactoryProvider(this, 23);
        this.provider59 = new FactoryProvider(this, 25);
        this.provider60 = new FactoryProvider(this, 26);
        this.provider61 = new FactoryProvider(this, 27);
        this.provider62 = new FactoryProvider(this, 28);
        this.provider63 = new FactoryProvider(this, 29);
        // Ascending AltFactoryProvider run: 0 to 4, then 6 and 7.
        this.provider64 = new AltFactoryProvider(this, 0);
        this.provider65 = new AltFactoryProvider(this, 1);
        this.provider66 = new AltFactoryProvider(this, 2);
        this.provider67 = new AltFactoryProvider(this, 3);
        this.provider68 = new AltFactoryProvider(this, 4);
        this.provider69 = new AltFactoryProvider(this, 6);
        this.provider70 = new AltFactoryProvider(this, 7);
        // Without this break control would fall into default and assign each final field a second
        // time, which the compiler rejects.
        break;
      }
      // Taken for 0 and for any value except 1. Each line mirrors the case 1 line for the same
      // field with the same index, swapping SwitchFactory for ProviderSwitchA, FactoryProvider for
      // ProviderSwitchC and AltFactoryProvider for SwitchingProviderFactory, so a field keeps its
      // index whichever family is built.
      default: {
        this.provider0 = new ProviderSwitchA(this, 10);
        this.provider1 = new ProviderSwitchA(this, 21);
        this.provider2 = new ProviderSwitchC(this, 2);
        this.provider3 = new ProviderSwitchC(this, 13);
        this.provider4 = new ProviderSwitchC(this, 24);
        // SwitchingProviderFactory takes the same four out-of-run indices as AltFactoryProvider in
        // case 1; createFactoryMap's case 0 casts provider5 to provider8 and provider64 to
        // provider70 back to this class.
        this.provider5 = new SwitchingProviderFactory(this, 5);
        this.provider6 = new SwitchingProviderFactory(this, 8);
        this.provider7 = new SwitchingProviderFactory(this, 9);
        this.provider8 = new SwitchingProviderFactory(this, 10);
        this.provider9 = new ProviderSwitchA(this, 0);
        this.provider10 = new ProviderSwitchA(this, 1);
        this.provider11 = new ProviderSwitchA(this, 2);
        this.provider12 = new ProviderSwitchA(this, 3);
        this.provider13 = new ProviderSwitchA(this, 4);
        this.provider14 = new ProviderSwitchA(this, 5);
        this.provider15 = new ProviderSwitchA(this, 6);
        this.provider16 = new ProviderSwitchA(this, 7);
        this.provider17 = new ProviderSwitchA(this, 8);
        this.provider18 = new ProviderSwitchA(this, 9);
        this.provider19 = new ProviderSwitchA(this, 11);
        this.provider20 = new ProviderSwitchA(this, 12);
        this.provider21 = new ProviderSwitchA(this, 13);
        this.provider22 = new ProviderSwitchA(this, 14);
        this.provider23 = new ProviderSwitchA(this, 15);
        this.provider24 = new ProviderSwitchA(this, 16);
        this.provider25 = new ProviderSwitchA(this, 17);
        this.provider26 = new ProviderSwitchA(this, 18);
        this.provider27 = new ProviderSwitchA(this, 19);
        this.provider28 = new ProviderSwitchA(this, 20);
        this.provider29 = new ProviderSwitchA(this, 22);
        this.provider30 = new ProviderSwitchA(this, 23);
        this.provider31 = new ProviderSwitchA(this, 24);
        this.provider32 = new ProviderSwitchA(this, 25);
        this.provider33 = new ProviderSwitchA(this, 26);
        this.provider34 = new ProviderSwitchA(this, 27);
        this.provider35 = new ProviderSwitchA(this, 28);
        this.provider36 = new ProviderSwitchA(this, 29);
        this.provider37 = new ProviderSwitchC(this, 0);
        this.provider38 = new ProviderSwitchC(this, 1);
        this.provider39 = new ProviderSwitchC(this, 3);
        this.provider40 = new ProviderSwitchC(this, 4);
        this.provider41 = new ProviderSwitchC(this, 5);
        this.provider42 = new ProviderSwitchC(this, 6);
        this.provider43 = new ProviderSwitchC(this, 7);
        this.provider44 = new ProviderSwitchC(this, 8);
        this.provider45 = new ProviderSwitchC(this, 9);
        this.provider46 = new ProviderSwitchC(this, 10);
        this.provider47 = new ProviderSwitchC(this, 11);
        this.provider48 = new ProviderSwitchC(this, 12);
        this.provider49 = new ProviderSwitchC(this, 14);
        this.provider50 = new ProviderSwitchC(this, 15);
        this.provider51 = new ProviderSwitchC(this, 16);
        this.provider52 = new ProviderSwitchC(this, 17);
        this.provider53 = new ProviderSwitchC(this, 18);
        this.provider54 = new ProviderSwitchC(this, 19);
        this.provider55 = new ProviderSwitchC(this, 20);
        this.provider56 = new ProviderSwitchC(this, 21);
        this.provider57 = new ProviderSwitchC(this, 22);
        this.provider58 = new ProviderSwitchC(this, 23);
        this.provider59 = new ProviderSwitchC(this, 25);
        this.provider60 = new ProviderSwitchC(this, 26);
        this.provider61 = new ProviderSwitchC(this, 27);
        this.provider62 = new ProviderSwitchC(this, 28);
        this.provider63 = new ProviderSwitchC(this, 29);
        this.provider64 = new SwitchingProviderFactory(this, 0);
        this.provider65 = new SwitchingProviderFactory(this, 1);
        this.provider66 = new SwitchingProviderFactory(this, 2);
        this.provider67 = new SwitchingProviderFactory(this, 3);
        this.provider68 = new SwitchingProviderFactory(this, 4);
        this.provider69 = new SwitchingProviderFactory(this, 6);
        this.provider70 = new SwitchingProviderFactory(this, 7);
        break;
      }
    }
  }

  // Builds the injector map over all services, activities and fragments.
  public TaggedDispatcher createFactoryMap() {
    // The test here is for 0, whereas the constructor tests for 1, so each map branch casts to the
    // family that the opposite constructor branch created; changing one switch without the other
    // breaks that pairing.
    switch (providerId) {
      // Reached with providerId 0, for which the constructor took its default branch, so the
      // fields hold ProviderSwitchA, ProviderSwitchC and SwitchingProviderFactory instances.
      case 0: {
        // 87 is the exact entry count, 16 component slots plus 71 provider fields; the size is a
        // hint, so adding an entry without raising it still works but may make the builder grow
        // its storage.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(87);
        // The 16 service and activity entries come straight from AppComponent, starting at
        // providerSlot7 for FcmService and running to providerSlot15, then wrapping to
        // providerSlot0 through providerSlot6 for StoresFavHelpActivity through HostActivity.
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
        // From here each key maps to one provider field in field order, provider0 through
        // provider70, cast to the type the constructor's default branch gave it.
        builder.put(ItemDetailsFragment.class, (ProviderSwitchA) provider0);
        builder.put(HomeFragment.class, (ProviderSwitchA) provider1);
        builder.put(SpecialDetailsFragment.class, (ProviderSwitchC) provider2);
        // Written fully qualified because the ItemsFragment keyed to provider5 is the imported
        // app.items2 class, a different class with the same simple name; the two
        // OffersSpecialsFragment keys and the two AddCardFragment keys likewise come from
        // different packages. Distinct classes are distinct keys, so buildOrThrow accepts them.
        builder.put(app.items.viewmodel.ItemsFragment.class, (ProviderSwitchC) provider3);
        builder.put(AnalogsFragment.class, (ProviderSwitchC) provider4);
        builder.put(ItemsFragment.class, (SwitchingProviderFactory) provider5);
        builder.put(CartFragment.class, (SwitchingProviderFactory) provider6);
        builder.put(ScanFragment.class, (SwitchingProviderFactory) provider7);
        builder.put(PelneTiaFragment.class, (SwitchingProviderFactory) provider8);
        builder.put(StoresMapFragment.class, (ProviderSwitchA) provider9);
        builder.put(ItemAvailabilityMapFragment.class, (ProviderSwitchA) provider10);
        builder.put(SearchResultFragment.class, (ProviderSwitchA) provider11);
        builder.put(SeasonalDetailFragment.class, (ProviderSwitchA) provider12);
        builder.put(OffersSpecialsFragment.class, (ProviderSwitchA) provider13);
        builder.put(app.items.OffersSpecialsFragment.class, (ProviderSwitchA) provider14);
        builder.put(OrderedItemsFragment.class, (ProviderSwitchA) provider15);
        builder.put(addcard.AddCardFragment.class, (ProviderSwitchA) provider16);
        builder.put(ArticlesFragment.class, (ProviderSwitchA) provider17);
        builder.put(ArticleDetailFragment.class, (ProviderSwitchA) provider18);
        builder.put(AuthFragment.class, (ProviderSwitchA) provider19);
        builder.put(SeldeNexDialog.class, (ProviderSwitchA) provider20);
        builder.put(CancelOrderFragment.class, (ProviderSwitchA) provider21);
        builder.put(CheckCardFragment.class, (ProviderSwitchA) provider22);
        builder.put(CheckOrderFragment.class, (ProviderSwitchA) provider23);
        builder.put(CheckOrderInStoreFragment.class, (ProviderSwitchA) provider24);
        builder.put(CheckOrderListFragment.class, (ProviderSwitchA) provider25);
        builder.put(CheckOrderMapFragment.class, (ProviderSwitchA) provider26);
        builder.put(CheckoutFragment.class, (ProviderSwitchA) provider27);
        builder.put(ConfirmCodeFragment.class, (ProviderSwitchA) provider28);
        builder.put(ConfirmEmailFragment.class, (ProviderSwitchA) provider29);
        builder.put(DeliveryAddressesFragment.class, (ProviderSwitchA) provider30);
        builder.put(FaqDetailFragment.class, (ProviderSwitchA) provider31);
        builder.put(FaqFeedbackFragment.class, (ProviderSwitchA) provider32);
        builder.put(FaqFragment.class, (ProviderSwitchA) provider33);
        builder.put(FeedbackFragment.class, (ProviderSwitchA) provider34);
        builder.put(GroupsFragment.class, (ProviderSwitchA) provider35);
        builder.put(ItemAddDescriptionFragment.class, (ProviderSwitchA) provider36);
        builder.put(ItemAvailabilityFragment.class, (ProviderSwitchC) provider37);
        builder.put(AvailabilityListFragment.class, (ProviderSwitchC) provider38);
        builder.put(LeaveReviewFragment.class, (ProviderSwitchC) provider39);
        builder.put(ItemReviewsFragment.class, (ProviderSwitchC) provider40);
        builder.put(SearchFragment.class, (ProviderSwitchC) provider41);
        builder.put(MenuFragment.class, (ProviderSwitchC) provider42);
        builder.put(app.addcard.AddCardFragment.class, (ProviderSwitchC) provider43);
        builder.put(NewsDetailFragment.class, (ProviderSwitchC) provider44);
        builder.put(NewsFragment.class, (ProviderSwitchC) provider45);
        builder.put(NotificationsFragment.class, (ProviderSwitchC) provider46);
        builder.put(OrderDetailFragment.class, (ProviderSwitchC) provider47);
        builder.put(RateOrderFragment.class, (ProviderSwitchC) provider48);
        builder.put(OrderSuccessFragment.class, (ProviderSwitchC) provider49);
        builder.put(OrdersFragment.class, (ProviderSwitchC) provider50);
        builder.put(ProfileEditFragment.class, (ProviderSwitchC) provider51);
        builder.put(ReferralCodeFragment.class, (ProviderSwitchC) provider52);
        builder.put(ReminderEditFragment.class, (ProviderSwitchC) provider53);
        builder.put(ReminderFragment.class, (ProviderSwitchC) provider54);
        builder.put(ItemsReminderFragment.class, (ProviderSwitchC) provider55);
        builder.put(ReminderAddSearchFragment.class, (ProviderSwitchC) provider56);
        builder.put(ScheduleReminderFragment.class, (ProviderSwitchC) provider57);
        builder.put(SeasonalFragment.class, (ProviderSwitchC) provider58);
        builder.put(NotificationsSettingsDialog.class, (ProviderSwitchC) provider59);
        builder.put(ShareFragment.class, (ProviderSwitchC) provider60);
        builder.put(SpecialsFragment.class, (ProviderSwitchC) provider61);
        builder.put(StoresFragment.class, (ProviderSwitchC) provider62);
        builder.put(StoresListFragment.class, (ProviderSwitchC) provider63);
        builder.put(StoryFragment.class, (SwitchingProviderFactory) provider64);
        builder.put(WebFragment.class, (SwitchingProviderFactory) provider65);
        builder.put(ContactDialogFragment.class, (SwitchingProviderFactory) provider66);
        builder.put(AppRateDialog.class, (SwitchingProviderFactory) provider67);
        builder.put(BonusProgramFragment.class, (SwitchingProviderFactory) provider68);
        builder.put(DeliveryAddressesChooseDialog.class, (SwitchingProviderFactory) provider69);
        builder.put(BannerItemsDialog.class, (SwitchingProviderFactory) provider70);
        // buildOrThrow throws IllegalArgumentException if two puts share a key, so a class added
        // twice fails here on every call rather than one entry overwriting the other; the
        // resulting ImmutableMap iterates in insertion order.
        ImmutableMap map = builder.buildOrThrow();
        // Each call builds a new map and a new TaggedDispatcher, but the values are this object's
        // final fields and AppComponent's slots, so every dispatcher built from one instance
        // shares the same providers.
        return new TaggedDispatcher(map);
      }
      // Taken for every value except 0. With providerId 1 the constructor's case 1 branch has
      // filled the fields with SwitchFactory, FactoryProvider and AltFactoryProvider instances,
      // the types cast to below. Keys, order and size match case 0 exactly and only the casts
      // differ, so a new key has to be added to both branches.
      default: {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(87);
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
        // ItemDetailsFragment and HomeFragment map to the SwitchFactory instances built with
        // indices 10 and 21.
        builder.put(ItemDetailsFragment.class, (SwitchFactory) provider0);
        builder.put(HomeFragment.class, (SwitchFactory) provider1);
        builder.put(SpecialDetailsFragment.class, (FactoryProvider) provider2);
        builder.put(app.items.viewmodel.ItemsFragment.class, (FactoryProvider) provider3);
        builder.put(AnalogsFragment.class, (FactoryProvider) provider4);
        builder.put(ItemsFragment.class, (AltFactoryProvider) provider5);
        builder.put(CartFragment.class, (AltFactoryProvider) provider6);
        builder.put(ScanFragment.class, (AltFactoryProvider) provider7);
        builder.put(PelneTiaFragment.class, (AltFactoryProvider) provider8);
        builder.put(StoresMapFragment.class, (SwitchFactory) provider9);
        builder.put(ItemAvailabilityMapFragment.class, (SwitchFactory) provider10);
        builder.put(SearchResultFragment.class, (SwitchFactory) provider11);
        builder.put(SeasonalDetailFragment.class, (SwitchFactory) provider12);
        builder.put(OffersSpecialsFragment.class, (SwitchFactory) provider13);
        builder.put(app.items.OffersSpecialsFragment.class, (SwitchFactory) provider14);
        builder.put(OrderedItemsFragment.class, (SwitchFactory) provider15);
        builder.put(addcard.AddCardFragment.class, (SwitchFactory) provider16);
        builder.put(ArticlesFragment.class, (SwitchFactory) provider17);
        builder.put(ArticleDetailFragment.class, (SwitchFactory) provider18);
        builder.put(AuthFragment.class, (SwitchFactory) provider19);
        builder.put(SeldeNexDialog.class, (SwitchFactory) provider20);
        builder.put(CancelOrderFragment.class, (SwitchFactory) provider21);
        builder.put(CheckCardFragment.class, (SwitchFactory) provider22);
        builder.put(CheckOrderFragment.class, (SwitchFactory) provider23);
        builder.put(CheckOrderInStoreFragment.class, (SwitchFactory) provider24);
        builder.put(CheckOrderListFragment.class, (SwitchFactory) provider25);
        builder.put(CheckOrderMapFragment.class, (SwitchFactory) provider26);
        builder.put(CheckoutFragment.class, (SwitchFactory) provider27);
        builder.put(ConfirmCodeFragment.class, (SwitchFactory) provider28);
        builder.put(ConfirmEmailFragment.class, (SwitchFactory) provider29);
        builder.put(DeliveryAddressesFragment.class, (SwitchFactory) provider30);
        builder.put(FaqDetailFragment.class, (SwitchFactory) provider31);
        builder.put(FaqFeedbackFragment.class, (SwitchFactory) provider32);
        builder.put(FaqFragment.class, (SwitchFactory) provider33);
        builder.put(FeedbackFragment.class, (SwitchFactory) provider34);
        builder.put(GroupsFragment.class, (SwitchFactory) provider35);
        builder.put(ItemAddDescriptionFragment.class, (SwitchFactory) provider36);
        builder.put(ItemAvailabilityFragment.class, (FactoryProvider) provider37);
        builder.put(AvailabilityListFragment.class, (FactoryProvider) provider38);
        builder.put(LeaveReviewFragment.class, (FactoryProvider) provider39);
        builder.put(ItemReviewsFragment.class, (FactoryProvider) provider40);
        builder.put(SearchFragment.class, (FactoryProvider) provider41);
        builder.put(MenuFragment.class, (FactoryProvider) provider42);
        builder.put(app.addcard.AddCardFragment.class, (FactoryProvider) provider43);
        builder.put(NewsDetailFragment.class, (FactoryProvider) provider44);
        builder.put(NewsFragment.class, (FactoryProvider) provider45);
        builder.put(NotificationsFragment.class, (FactoryProvider) provider46);
        builder.put(OrderDetailFragment.class, (FactoryProvider) provider47);
        builder.put(RateOrderFragment.class, (FactoryProvider) provider48);
        builder.put(OrderSuccessFragment.class, (FactoryProvider) provider49);
        builder.put(OrdersFragment.class, (FactoryProvider) provider50);
        builder.put(ProfileEditFragment.class, (FactoryProvider) provider51);
        builder.put(ReferralCodeFragment.class, (FactoryProvider) provider52);
        builder.put(ReminderEditFragment.class, (FactoryProvider) provider53);
        builder.put(ReminderFragment.class, (FactoryProvider) provider54);
        builder.put(ItemsReminderFragment.class, (FactoryProvider) provider55);
        builder.put(ReminderAddSearchFragment.class, (FactoryProvider) provider56);
        builder.put(ScheduleReminderFragment.class, (FactoryProvider) provider57);
        builder.put(SeasonalFragment.class, (FactoryProvider) provider58);
        builder.put(NotificationsSettingsDialog.class, (FactoryProvider) provider59);
        builder.put(ShareFragment.class, (FactoryProvider) provider60);
        builder.put(SpecialsFragment.class, (FactoryProvider) provider61);
        builder.put(StoresFragment.class, (FactoryProvider) provider62);
        builder.put(StoresListFragment.class, (FactoryProvider) provider63);
        builder.put(StoryFragment.class, (AltFactoryProvider) provider64);
        builder.put(WebFragment.class, (AltFactoryProvider) provider65);
        builder.put(ContactDialogFragment.class, (AltFactoryProvider) provider66);
        builder.put(AppRateDialog.class, (AltFactoryProvider) provider67);
        builder.put(BonusProgramFragment.class, (AltFactoryProvider) provider68);
        builder.put(DeliveryAddressesChooseDialog.class, (AltFactoryProvider) provider69);
        builder.put(BannerItemsDialog.class, (AltFactoryProvider) provider70);
        // Same duplicate-key check as case 0; since both branches put identical keys, a duplicate
        // would fail for either providerId.
        ImmutableMap map = builder.buildOrThrow();
        return new TaggedDispatcher(map);
      }
    }
  }

  /**
   * Writes a freshly built dispatcher into the target's injector field and nothing else. The
   * target type follows providerId, AuthActivity for 0 and OrderCheckActivity for any other value,
   * and a target of the wrong type makes the cast throw ClassCastException.
   */
  @Override
  public void unregister(ComponentCallbacks target) {
    switch (providerId) {
      // With providerId 0 the map built below holds the ProviderSwitchA family, matching the
      // constructor's default branch.
      case 0: {
        AuthActivity targetEntity = (AuthActivity) target;
        targetEntity.injector = createFactoryMap();
        break;
      }
      default: {
        // Reached for every nonzero providerId, including 1, so an AuthActivity passed to an
        // instance built with 1 fails this cast.
        OrderCheckActivity targetEntity = (OrderCheckActivity) target;
        targetEntity.injector = createFactoryMap();
        break;
      }
    }
  }
}
