/*
 * Selects, by a variant fixed at construction, which members injector to return for a target
 * passed to register. Each case checks the argument against one fragment or dialog type and
 * returns a new injector built from the same AppComponent and ActivityComponent. register writes
 * nothing to the target itself. The returned CallbackUnregistrar does the field work later, when
 * its unregister is called, so registering must come first and the result is then invoked.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.about.ReminderAddSearchFragment;
import app.addcard.AddCardFragment;
import app.banner.OrderSuccessFragment;
import app.binding.SpecialDetailsFragment;
import app.bookmarks.ItemsReminderFragment;
import app.bookmarks.ReminderFragment;
import app.core.contracts.CallbackRegistrar;
import app.core.contracts.CallbackUnregistrar;
import app.factory.RateOrderFragment;
import app.filter.SeasonalDetailFragment;
import app.home.MenuFragment;
import app.inject.provider.AnalyticsBridge;
import app.searchinjector.SearchFragmentInjector;
import app.itemdetails.ItemDetailsFragment;
import app.items.paging.OrderedItemsFragment;
import app.items.viewmodel.ItemsFragment;
import app.leavereview.ui.LeaveReviewFragment;
import app.pelnetia.PelneTiaFragment;
import app.notifications.NotificationsFragment;
import app.notifications.NotificationsSettingsDialog;
import app.offers.OffersSpecialsFragment;
import app.ordering.status.ItemReviewsFragment;
import app.profile.ProfileEditFragment;
import app.rate.AppRateDialog;
import app.referral.ReferralCodeFragment;
import app.reminder.ReminderEditFragment;
import app.search.SearchFragment;
import app.ui.list.ItemAvailabilityMapFragment;
import app.ui.newsdetail.NewsDetailFragment;
import app.ui.search.SearchResultFragment;
import app.ui.upload.NewsFragment;
import app.ui3.AvailabilityListFragment;
import ui.order_details.OrderDetailFragment;
import ui.orders.OrdersFragment;

public final class SwitchInjectorFactory2 implements CallbackRegistrar {
    /**
     * Cases 0 to 28 each name one target type; any other value, negatives included, falls to the
     * default branch for SpecialDetailsFragment.
     */
    public final int variant;
    public final AppComponent component;
    /**
     * Passed unchanged to every injector built here; the ones defined in this package, such as
     * HolderMembersInjector, call its createInjectorMap to fill the target's injector field.
     */
    public final ActivityComponent provider;

    /**
     * The variant is stored without a range check; its effect shows only when register runs.
     */
    public SwitchInjectorFactory2(AppComponent appComponent,
                                  ActivityComponent activityComponent, int i) {
        this.variant = i;
        this.component = appComponent;
        this.provider = activityComponent;
    }

    // Each case first casts to the expected target type, then builds its injector.
    @Override
    public final CallbackUnregistrar register(ComponentCallbacks componentCallbacks) {
        // Each call constructs a new injector, so two register calls with the same variant return
        // distinct objects.
        switch (this.variant) {
            case 0: {
                // If componentCallbacks is not an AvailabilityListFragment, ClassCastException is
                // thrown here and no injector is created.
                AvailabilityListFragment availabilityListFragment = (AvailabilityListFragment) componentCallbacks;
                return new EventMembersInjector(this.component, this.provider);
            }
            case 1: {
                ItemAvailabilityMapFragment itemAvailabilityMapFragment = (ItemAvailabilityMapFragment) componentCallbacks;
                return new FragmentMembersInjector4(this.component, this.provider);
            }
            case 2: {
                ItemDetailsFragment itemDetailsFragment = (ItemDetailsFragment) componentCallbacks;
                return new ItemDetailsFragmentInjector(this.component, this.provider);
            }
            case 3: {
                ItemsFragment itemsFragment = (ItemsFragment) componentCallbacks;
                return new ItemsMembersInjector(this.component, this.provider);
            }
            case 4: {
                LeaveReviewFragment leaveReviewFragment = (LeaveReviewFragment) componentCallbacks;
                return new ScannerViewModelInjector(this.component, this.provider);
            }
            case 5: {
                PelneTiaFragment pelneTiaFragment = (PelneTiaFragment) componentCallbacks;
                return new FactoryInjectorA(this.component, this.provider);
            }
            case 6: {
                // Example: variant 6 with an OrderedItemsFragment returns a ModelMembersInjector,
                // whose unregister later sets the fragment's injector from
                // provider.createInjectorMap() and its viewModelFactory from
                // component.mapInjectorMap.
                OrderedItemsFragment orderedItemsFragment = (OrderedItemsFragment) componentCallbacks;
                return new ModelMembersInjector(this.component, this.provider);
            }
            case 7: {
                ItemReviewsFragment itemReviewsFragment = (ItemReviewsFragment) componentCallbacks;
                return new ViewModelFieldInjector15(this.component, this.provider);
            }
            case 8: {
                // SearchFragmentInjector comes from another package but receives the same two
                // arguments as the injectors of this package.
                SearchFragment searchFragment = (SearchFragment) componentCallbacks;
                return new SearchFragmentInjector(this.component, this.provider);
            }
            case 9: {
                SearchResultFragment searchResultFragment = (SearchResultFragment) componentCallbacks;
                return new ControllerMembersInjector(this.component, this.provider);
            }
            case 10: {
                MenuFragment menuFragment = (MenuFragment) componentCallbacks;
                return new MenuFragmentActivityInjector2(this.component, this.provider);
            }
            case 11: {
                AddCardFragment addCardFragment = (AddCardFragment) componentCallbacks;
                return new WidgetViewModelInjector(this.component, this.provider);
            }
            case 12: {
                NewsDetailFragment newsDetailFragment = (NewsDetailFragment) componentCallbacks;
                return new ViewInjector(this.component, this.provider);
            }
            case 13: {
                // A null argument passes this cast, so HolderMembersInjector is still returned;
                // its unregister then fails with NullPointerException when writing the first
                // field.
                NewsFragment newsFragment = (NewsFragment) componentCallbacks;
                return new HolderMembersInjector(this.component, this.provider);
            }
            case 14: {
                NotificationsFragment notificationsFragment = (NotificationsFragment) componentCallbacks;
                // Variant 14 returns ActivityMembersInjector for a NotificationsFragment, whereas
                // ProviderMembersInjector2 fills that type through a SwitchProviderFactory.
                return new ActivityMembersInjector(this.component, this.provider);
            }
            case 15: {
                OrderDetailFragment orderDetailFragment = (OrderDetailFragment) componentCallbacks;
                return new FragmentMembersInjector6(this.component, this.provider);
            }
            case 16: {
                OrdersFragment ordersFragment = (OrdersFragment) componentCallbacks;
                return new OrdersFragmentInjector(this.component, this.provider);
            }
            case 17: {
                RateOrderFragment rateOrderFragment = (RateOrderFragment) componentCallbacks;
                // Unlike the other cases, this one passes an extra leading argument, 2, to
                // AnalyticsBridge along with the two components.
                return new AnalyticsBridge(2, this.component, this.provider);
            }
            case 18: {
                OrderSuccessFragment orderSuccessFragment = (OrderSuccessFragment) componentCallbacks;
                return new OrderSuccessFragmentInjector3(this.component, this.provider);
            }
            case 19: {
                OffersSpecialsFragment offersSpecialsFragment = (OffersSpecialsFragment) componentCallbacks;
                return new SearchViewModelInjector(this.component, this.provider);
            }
            case 20: {
                ProfileEditFragment profileEditFragment = (ProfileEditFragment) componentCallbacks;
                return new FactoryInjectorC(this.component, this.provider);
            }
            case 21: {
                // Variant 21 returns StateMembersInjector, which fills an AppRateDialog from the
                // ActivityComponent; WorkerMembersInjector fills the same dialog type from a
                // SwitchProviderFactory and is never returned by this switch.
                AppRateDialog appRateDialog = (AppRateDialog) componentCallbacks;
                return new StateMembersInjector(this.component, this.provider);
            }
            case 22: {
                ReferralCodeFragment referralCodeFragment = (ReferralCodeFragment) componentCallbacks;
                return new ViewModelFieldInjector17(this.component, this.provider);
            }
            case 23: {
                ReminderEditFragment reminderEditFragment = (ReminderEditFragment) componentCallbacks;
                return new PresenterMembersInjector(this.component, this.provider);
            }
            case 24: {
                ReminderFragment reminderFragment = (ReminderFragment) componentCallbacks;
                return new ReminderFragmentActivityInjector2(this.component, this.provider);
            }
            case 25: {
                ItemsReminderFragment itemsReminderFragment = (ItemsReminderFragment) componentCallbacks;
                return new TileViewModelInjector(this.component, this.provider);
            }
            case 26: {
                ReminderAddSearchFragment reminderAddSearchFragment = (ReminderAddSearchFragment) componentCallbacks;
                return new AdapterInjector(this.component, this.provider);
            }
            case 27: {
                NotificationsSettingsDialog notificationsSettingsDialog = (NotificationsSettingsDialog) componentCallbacks;
                return new CommentMembersInjector(this.component, this.provider);
            }
            case 28: {
                SeasonalDetailFragment seasonalDetailFragment = (SeasonalDetailFragment) componentCallbacks;
                // Variant 28 covers SeasonalDetailFragment; ViewMembersInjector2, which fills the
                // same type from a SwitchProviderFactory, is not produced here.
                return new ViewModelFieldInjector8(this.component, this.provider);
            }
            default: {
                // Example: a variant of 29 or -1 expects a SpecialDetailsFragment and returns
                // ViewModelFieldInjector18; ObserverMembersInjector, which fills this type from a
                // SwitchProviderFactory, is not produced here.
                SpecialDetailsFragment specialDetailsFragment = (SpecialDetailsFragment) componentCallbacks;
                return new ViewModelFieldInjector18(this.component, this.provider);
            }
        }
    }
}
