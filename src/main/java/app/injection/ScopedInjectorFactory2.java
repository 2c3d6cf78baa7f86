/*
 * A CallbackRegistrar whose register maps a switch id, fixed at construction, to one fragment type
 * and one CallbackUnregistrar to return for it. Each branch casts the callbacks to the fragment
 * type for that id, then builds the matching injector from the stored AppComponent and
 * MainComponentInjector. Id 17 alone uses ViewRegistrar, with an extra leading 2. Ids 0 to 28 have
 * their own cases, and every other int goes to the default, which expects a
 * NotificationsSettingsDialog. Three of the returned types shown here fill the fragment's injector
 * and view model factory in their unregister: LifecycleMembersInjector (id 6),
 * WidgetMembersInjector (id 13) and ServiceMembersInjector2 (id 21).
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.core.contracts.CallbackRegistrar;
import app.core.contracts.CallbackUnregistrar;
import app.inject.provider.ViewRegistrar;
import app.searchinjector.SearchFragmentInjector;

public final class ScopedInjectorFactory2 implements CallbackRegistrar {

    /**
     * This id picks the branch in register. It is final, so a given instance always expects the
     * same fragment type.
     */
    public final int switchId;
    public final AppComponent appComponent;
    /**
     * This is passed unchanged to every injector this class builds; register itself never calls
     * it.
     */
    public final MainComponentInjector mainComponentInjector;

    /**
     * Each call returns a new injector and nothing is cached, so registering the same fragment
     * twice yields two separate objects.
     */
    @Override // app.core.contracts.CallbackRegistrar
    public final CallbackUnregistrar register(ComponentCallbacks componentCallbacks) {
        // Example: id 3 casts to app.items.viewmodel.ItemsFragment and returns
        // ItemsMembersInjector. A callbacks object of a non-matching type throws
        // ClassCastException before any injector is created.
        switch (this.switchId) {
            case 0:
                // Id 0 pairs AvailabilityListFragment with ViewModelFieldInjector4.
                // EventMembersInjector also fills this fragment type, but it takes an
                // ActivityComponent, so no case here returns it.
                app.ui3.AvailabilityListFragment availabilityListFragment = (app.ui3.AvailabilityListFragment) componentCallbacks;
                AppComponent appComponent = this.appComponent;
                MainComponentInjector mainComponentInjector = this.mainComponentInjector;
                return new ViewModelFieldInjector4(appComponent, mainComponentInjector);
            case 1:
                app.ui.list.ItemAvailabilityMapFragment itemAvailabilityMapFragment = (app.ui.list.ItemAvailabilityMapFragment) componentCallbacks;
                AppComponent appComponent2 = this.appComponent;
                MainComponentInjector mainComponentInjector2 = this.mainComponentInjector;
                return new ActivityMembersInjector5(appComponent2, mainComponentInjector2);
            case 2:
                app.itemdetails.ItemDetailsFragment itemDetailsFragment = (app.itemdetails.ItemDetailsFragment) componentCallbacks;
                AppComponent appComponent3 = this.appComponent;
                MainComponentInjector mainComponentInjector3 = this.mainComponentInjector;
                return new ItemDetailsFragmentDependencyInjector(appComponent3, mainComponentInjector3);
            case 3:
                app.items.viewmodel.ItemsFragment itemsFragment = (app.items.viewmodel.ItemsFragment) componentCallbacks;
                AppComponent appComponent4 = this.appComponent;
                MainComponentInjector mainComponentInjector4 = this.mainComponentInjector;
                return new ItemsMembersInjector(appComponent4, mainComponentInjector4);
            case 4:
                app.leavereview.ui.LeaveReviewFragment leaveReviewFragment = (app.leavereview.ui.LeaveReviewFragment) componentCallbacks;
                AppComponent appComponent5 = this.appComponent;
                MainComponentInjector mainComponentInjector5 = this.mainComponentInjector;
                return new ServiceInjector(appComponent5, mainComponentInjector5);
            case 5:
                app.pelnetia.PelneTiaFragment pelneTiaFragment = (app.pelnetia.PelneTiaFragment) componentCallbacks;
                AppComponent appComponent6 = this.appComponent;
                MainComponentInjector mainComponentInjector6 = this.mainComponentInjector;
                return new FactoryInjectorI(appComponent6, mainComponentInjector6);
            case 6:
                app.items.paging.OrderedItemsFragment orderedItemsFragment = (app.items.paging.OrderedItemsFragment) componentCallbacks;
                AppComponent appComponent7 = this.appComponent;
                MainComponentInjector mainComponentInjector7 = this.mainComponentInjector;
                // Id 6 returns LifecycleMembersInjector, which sets the OrderedItemsFragment's
                // injector through MainComponentInjector.buildInjector.
                return new LifecycleMembersInjector(appComponent7, mainComponentInjector7);
            case 7:
                app.ordering.status.ItemReviewsFragment itemReviewsFragment = (app.ordering.status.ItemReviewsFragment) componentCallbacks;
                AppComponent appComponent8 = this.appComponent;
                MainComponentInjector mainComponentInjector8 = this.mainComponentInjector;
                return new ViewModelFieldInjector25(appComponent8, mainComponentInjector8);
            case 8:
                app.search.SearchFragment searchFragment = (app.search.SearchFragment) componentCallbacks;
                // Id 8 reads the two fields in the opposite order from the other cases, but
                // SearchFragmentInjector still receives the AppComponent first.
                MainComponentInjector mainComponentInjector9 = this.mainComponentInjector;
                AppComponent appComponent9 = this.appComponent;
                return new SearchFragmentInjector(appComponent9, mainComponentInjector9);
            case 9:
                app.ui.search.SearchResultFragment searchResultFragment = (app.ui.search.SearchResultFragment) componentCallbacks;
                AppComponent appComponent10 = this.appComponent;
                MainComponentInjector mainComponentInjector10 = this.mainComponentInjector;
                return new AltControllerMembersInjector(appComponent10, mainComponentInjector10);
            case 10:
                app.home.MenuFragment menuFragment = (app.home.MenuFragment) componentCallbacks;
                AppComponent appComponent11 = this.appComponent;
                MainComponentInjector mainComponentInjector11 = this.mainComponentInjector;
                return new MenuFragmentMainInjector(appComponent11, mainComponentInjector11);
            case 11:
                app.addcard.AddCardFragment addCardFragment = (app.addcard.AddCardFragment) componentCallbacks;
                AppComponent appComponent12 = this.appComponent;
                MainComponentInjector mainComponentInjector12 = this.mainComponentInjector;
                return new BannerViewModelInjector(appComponent12, mainComponentInjector12);
            case 12:
                app.ui.newsdetail.NewsDetailFragment newsDetailFragment = (app.ui.newsdetail.NewsDetailFragment) componentCallbacks;
                AppComponent appComponent13 = this.appComponent;
                MainComponentInjector mainComponentInjector13 = this.mainComponentInjector;
                return new NewsDetailFragmentInjector(appComponent13, mainComponentInjector13);
            case 13:
                app.ui.upload.NewsFragment newsFragment = (app.ui.upload.NewsFragment) componentCallbacks;
                AppComponent appComponent14 = this.appComponent;
                MainComponentInjector mainComponentInjector14 = this.mainComponentInjector;
                // Id 13 returns WidgetMembersInjector, whose unregister expects the same
                // NewsFragment type that is cast here.
                return new WidgetMembersInjector(appComponent14, mainComponentInjector14);
            case 14:
                // Id 14 handles NotificationsFragment with ViewModelFieldInjector6.
                // ActivityMembersInjector also fills NotificationsFragment, but it takes an
                // ActivityComponent and no case here returns it.
                app.notifications.NotificationsFragment notificationsFragment = (app.notifications.NotificationsFragment) componentCallbacks;
                AppComponent appComponent15 = this.appComponent;
                MainComponentInjector mainComponentInjector15 = this.mainComponentInjector;
                return new ViewModelFieldInjector6(appComponent15, mainComponentInjector15);
            case 15:
                // Ids 15 and 16 cast to classes under the ui package rather than app.
                ui.order_details.OrderDetailFragment orderDetailFragment = (ui.order_details.OrderDetailFragment) componentCallbacks;
                AppComponent appComponent16 = this.appComponent;
                MainComponentInjector mainComponentInjector16 = this.mainComponentInjector;
                return new ActivityMembersInjector7(appComponent16, mainComponentInjector16);
            case 16:
                ui.orders.OrdersFragment ordersFragment = (ui.orders.OrdersFragment) componentCallbacks;
                AppComponent appComponent17 = this.appComponent;
                MainComponentInjector mainComponentInjector17 = this.mainComponentInjector;
                return new OrdersFragmentDependencyInjector(appComponent17, mainComponentInjector17);
            case 17:
                app.factory.RateOrderFragment rateOrderFragment = (app.factory.RateOrderFragment) componentCallbacks;
                MainComponentInjector mainComponentInjector18 = this.mainComponentInjector;
                AppComponent appComponent18 = this.appComponent;
                // Id 17 is the only case that does not pass exactly the two stored fields:
                // ViewRegistrar also receives the constant 2. InjectorFactory builds ViewRegistrar
                // with 3 and an AppInjector instead.
                return new ViewRegistrar(2, appComponent18, mainComponentInjector18);
            case 18:
                app.banner.OrderSuccessFragment orderSuccessFragment = (app.banner.OrderSuccessFragment) componentCallbacks;
                AppComponent appComponent19 = this.appComponent;
                MainComponentInjector mainComponentInjector19 = this.mainComponentInjector;
                return new OrderSuccessFragmentMainInjector(appComponent19, mainComponentInjector19);
            case 19:
                app.offers.OffersSpecialsFragment offersSpecialsFragment = (app.offers.OffersSpecialsFragment) componentCallbacks;
                AppComponent appComponent20 = this.appComponent;
                MainComponentInjector mainComponentInjector20 = this.mainComponentInjector;
                return new PreferenceInjector(appComponent20, mainComponentInjector20);
            case 20:
                app.profile.ProfileEditFragment profileEditFragment = (app.profile.ProfileEditFragment) componentCallbacks;
                AppComponent appComponent21 = this.appComponent;
                MainComponentInjector mainComponentInjector21 = this.mainComponentInjector;
                return new FactoryInjectorK(appComponent21, mainComponentInjector21);
            case 21:
                app.rate.AppRateDialog appRateDialog = (app.rate.AppRateDialog) componentCallbacks;
                AppComponent appComponent22 = this.appComponent;
                MainComponentInjector mainComponentInjector22 = this.mainComponentInjector;
                // Id 21 returns ServiceMembersInjector2, whose unregister also requires an
                // AppRateDialog.
                return new ServiceMembersInjector2(appComponent22, mainComponentInjector22);
            case 22:
                // Id 22 serves ReferralCodeFragment with ViewModelFieldInjector27.
                // PreferenceMembersInjector fills the same fragment type from a
                // SwitchProviderFactory instead.
                app.referral.ReferralCodeFragment referralCodeFragment = (app.referral.ReferralCodeFragment) componentCallbacks;
                AppComponent appComponent23 = this.appComponent;
                MainComponentInjector mainComponentInjector23 = this.mainComponentInjector;
                return new ViewModelFieldInjector27(appComponent23, mainComponentInjector23);
            case 23:
                app.reminder.ReminderEditFragment reminderEditFragment = (app.reminder.ReminderEditFragment) componentCallbacks;
                AppComponent appComponent24 = this.appComponent;
                MainComponentInjector mainComponentInjector24 = this.mainComponentInjector;
                return new AltPresenterMembersInjector(appComponent24, mainComponentInjector24);
            case 24:
                app.bookmarks.ReminderFragment reminderFragment = (app.bookmarks.ReminderFragment) componentCallbacks;
                AppComponent appComponent25 = this.appComponent;
                MainComponentInjector mainComponentInjector25 = this.mainComponentInjector;
                return new ReminderFragmentMainInjector(appComponent25, mainComponentInjector25);
            case 25:
                app.bookmarks.ItemsReminderFragment itemsReminderFragment = (app.bookmarks.ItemsReminderFragment) componentCallbacks;
                AppComponent appComponent26 = this.appComponent;
                MainComponentInjector mainComponentInjector26 = this.mainComponentInjector;
                return new DrawerViewModelInjector(appComponent26, mainComponentInjector26);
            case 26:
                app.about.ReminderAddSearchFragment reminderAddSearchFragment = (app.about.ReminderAddSearchFragment) componentCallbacks;
                AppComponent appComponent27 = this.appComponent;
                MainComponentInjector mainComponentInjector27 = this.mainComponentInjector;
                return new ReminderAddSearchFragmentInjector(appComponent27, mainComponentInjector27);
            case 27:
                // Ids 27 and 28 cover SeasonalDetailFragment and SpecialDetailsFragment.
                // ReceiverMembersInjector2 and ListMembersInjector2 also fill these types, using a
                // SwitchProviderFactory.
                app.filter.SeasonalDetailFragment seasonalDetailFragment = (app.filter.SeasonalDetailFragment) componentCallbacks;
                AppComponent appComponent28 = this.appComponent;
                MainComponentInjector mainComponentInjector28 = this.mainComponentInjector;
                return new ViewModelFieldInjector28(appComponent28, mainComponentInjector28);
            case 28:
                app.binding.SpecialDetailsFragment specialDetailsFragment = (app.binding.SpecialDetailsFragment) componentCallbacks;
                AppComponent appComponent29 = this.appComponent;
                MainComponentInjector mainComponentInjector29 = this.mainComponentInjector;
                return new FragmentMembersInjector8(appComponent29, mainComponentInjector29);
            // Every id outside 0 to 28, such as 29 or -1, lands here and requires a
            // NotificationsSettingsDialog.
            default:
                app.notifications.NotificationsSettingsDialog notificationsSettingsDialog = (app.notifications.NotificationsSettingsDialog) componentCallbacks;
                AppComponent appComponent30 = this.appComponent;
                MainComponentInjector mainComponentInjector30 = this.mainComponentInjector;
                return new ActivityMembersInjector9(appComponent30, mainComponentInjector30);
        }
    }

    /**
     * Nothing ties the id to a fragment type at construction; a mismatch only shows up as a
     * ClassCastException inside register.
     */
    public ScopedInjectorFactory2(AppComponent appComponent, MainComponentInjector mainComponentInjector, int i) {
        this.switchId = i;
        this.appComponent = appComponent;
        this.mainComponentInjector = mainComponentInjector;
    }
}
