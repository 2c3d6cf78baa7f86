/*
 * Maps a fixed integer kind to one screen or dialog type and, for a given target, returns a new
 * injector built from the same app component and module. The register method casts the target to
 * the type its kind names, so a target of an unrelated type throws ClassCastException before any
 * injector is created, while a null target passes the cast. Each returned object is a
 * CallbackUnregistrar. Its unregister, as in the injectors shown in this document, casts the
 * target again and writes the target's injector and viewModelFactory fields. Every call builds a
 * fresh injector, and the factory holds no state beyond its three final fields.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.core.contracts.CallbackRegistrar;
import app.core.contracts.CallbackUnregistrar;
import app.searchinjector.SearchFragmentInjector;
import app.inject.provider.GfPolynomial;
import app.ui3.AvailabilityListFragment;
import app.ui.list.ItemAvailabilityMapFragment;
import app.itemdetails.ItemDetailsFragment;
import app.items.viewmodel.ItemsFragment;
import app.leavereview.ui.LeaveReviewFragment;
import app.pelnetia.PelneTiaFragment;
import app.items.paging.OrderedItemsFragment;
import app.ordering.status.ItemReviewsFragment;
import app.search.SearchFragment;
import app.ui.search.SearchResultFragment;
import app.home.MenuFragment;
import app.addcard.AddCardFragment;
import app.ui.newsdetail.NewsDetailFragment;
import app.ui.upload.NewsFragment;
import app.notifications.NotificationsFragment;
import ui.order_details.OrderDetailFragment;
import ui.orders.OrdersFragment;
import app.factory.RateOrderFragment;
import app.banner.OrderSuccessFragment;
import app.offers.OffersSpecialsFragment;
import app.profile.ProfileEditFragment;
import app.rate.AppRateDialog;
import app.referral.ReferralCodeFragment;
import app.reminder.ReminderEditFragment;
import app.bookmarks.ReminderFragment;
import app.bookmarks.ItemsReminderFragment;
import app.about.ReminderAddSearchFragment;
import app.notifications.NotificationsSettingsDialog;
import app.filter.SeasonalDetailFragment;
import app.binding.SpecialDetailsFragment;

/**
 * One instance serves one target type, so a caller needs a separate instance, each with its own
 * kind, for each of the 30 types listed in register.
 */
public final class ComponentInjectorFactory2 implements CallbackRegistrar {
    /**
     * Passed unchanged to every injector this factory creates; GalleryMembersInjector, for
     * example, calls its createFactoryMap to fill the injector field.
     */
    public final SwitchProviderFactory module;

    /**
     * Also handed to each created injector; in the shown examples the injector reads
     * viewModelFactory from this component's mapInjectorMap provider.
     */
    public final AppComponent component;

    /**
     * Selects the switch branch in register: values 0 to 28 each pick a named type, and any other
     * value, negative or above 28, falls through to the default branch.
     */
    public final int kind;

    public ComponentInjectorFactory2(
            AppComponent component,
            SwitchProviderFactory module,
            int kind
    ) {
        // All three fields are final and set only here, so kind cannot change after construction
        // and register always takes the same branch for a given instance.
        this.kind = kind;
        this.component = component;
        this.module = module;
    }

    /**
     * Returns a new injector instead of filling the target itself. The target is only type-checked
     * here; its fields are written when the returned object's unregister receives it, as in
     * GalleryMembersInjector.
     */
    @Override
    public CallbackUnregistrar register(ComponentCallbacks target) {

        // Each kind checks the target's type and creates the injector for it.
        switch (kind) {
            // Kind 0 trace: an AvailabilityListFragment passes the cast and a new
            // ServiceMembersInjector is returned, while a target of an unrelated type throws
            // ClassCastException at the cast.
            case 0:
                AvailabilityListFragment availabilityListFragment =
                        (AvailabilityListFragment) target;
                return new ServiceMembersInjector(component, module);
            case 1:
                ItemAvailabilityMapFragment itemAvailabilityMapFragment =
                        (ItemAvailabilityMapFragment) target;
                return new ViewModelFieldInjector14(component, module);
            case 2:
                ItemDetailsFragment itemDetailsFragment =
                        (ItemDetailsFragment) target;
                return new AltProviderMembersInjector(component, module);
            case 3:
                ItemsFragment itemsFragment =
                        (ItemsFragment) target;
                return new ItemsFragmentInjector(component, module);
            case 4:
                LeaveReviewFragment leaveReviewFragment =
                        (LeaveReviewFragment) target;
                return new MenuViewModelInjector(component, module);
            case 5:
                PelneTiaFragment pelneTiaFragment =
                        (PelneTiaFragment) target;
                return new PelneTiaFragmentInjector(component, module);
            case 6:
                OrderedItemsFragment orderedItemsFragment =
                        (OrderedItemsFragment) target;
                return new ReceiverMembersInjector(component, module);
            case 7:
                ItemReviewsFragment itemReviewsFragment =
                        (ItemReviewsFragment) target;
                return new ViewModelFieldInjector5(component, module);
            case 8:
                SearchFragment searchFragment =
                        (SearchFragment) target;
                return new SearchFragmentInjector(component, module);
            case 9:
                SearchResultFragment searchResultFragment =
                        (SearchResultFragment) target;
                return new ActivityMembersInjector6(component, module);
            case 10:
                MenuFragment menuFragment =
                        (MenuFragment) target;
                return new MenuFragmentInjector(component, module);
            case 11:
                AddCardFragment addCardFragment =
                        (AddCardFragment) target;
                return new AddCardInjector(component, module);
            case 12:
                NewsDetailFragment newsDetailFragment =
                        (NewsDetailFragment) target;
                return new DialogInjector(component, module);
            case 13:
                NewsFragment newsFragment =
                        (NewsFragment) target;
                // Kind 13 trace: a NewsFragment target yields a GalleryMembersInjector. Its
                // unregister later sets injector from module.createFactoryMap() and then sets
                // viewModelFactory from component.mapInjectorMap.
                return new GalleryMembersInjector(component, module);
            case 14:
                NotificationsFragment notificationsFragment =
                        (NotificationsFragment) target;
                return new ProviderMembersInjector2(component, module);
            case 15:
                OrderDetailFragment orderDetailFragment =
                        (OrderDetailFragment) target;
                return new ViewModelFieldInjector26(component, module);
            case 16:
                OrdersFragment ordersFragment =
                        (OrdersFragment) target;
                return new AltScreenMembersInjector(component, module);
            case 17:
                RateOrderFragment rateOrderFragment =
                        (RateOrderFragment) target;
                // GfPolynomial's injector role fills a RateOrderFragment from the same component
                // and module as the other branches' injectors.
                return new GfPolynomial(component, module);
            case 18:
                OrderSuccessFragment orderSuccessFragment =
                        (OrderSuccessFragment) target;
                return new OrderSuccessFragmentInjector2(component, module);
            case 19:
                OffersSpecialsFragment offersSpecialsFragment =
                        (OffersSpecialsFragment) target;
                return new ToolbarViewModelInjector(component, module);
            case 20:
                ProfileEditFragment profileEditFragment =
                        (ProfileEditFragment) target;
                return new ProfileEditFragmentInjector(component, module);
            case 21:
                AppRateDialog appRateDialog =
                        (AppRateDialog) target;
                return new WorkerMembersInjector(component, module);
            case 22:
                ReferralCodeFragment referralCodeFragment =
                        (ReferralCodeFragment) target;
                return new ViewModelFieldInjector7(component, module);
            case 23:
                ReminderEditFragment reminderEditFragment =
                        (ReminderEditFragment) target;
                return new ActivityMembersInjector8(component, module);
            case 24:
                ReminderFragment reminderFragment =
                        (ReminderFragment) target;
                return new ReminderFragmentInjector(component, module);
            case 25:
                ItemsReminderFragment itemsReminderFragment =
                        (ItemsReminderFragment) target;
                return new ItemsReminderFragmentSecondaryInjector(component, module);
            case 26:
                ReminderAddSearchFragment reminderAddSearchFragment =
                        (ReminderAddSearchFragment) target;
                return new WorkerInjector(component, module);
            case 27:
                NotificationsSettingsDialog notificationsSettingsDialog =
                        (NotificationsSettingsDialog) target;
                return new FactoryInjectorL(component, module);
            case 28:
                SeasonalDetailFragment seasonalDetailFragment =
                        (SeasonalDetailFragment) target;
                return new ReceiverMembersInjector2(component, module);
            // Any kind outside 0 to 28 lands here, so an unexpected kind fails only when the
            // target is not a SpecialDetailsFragment. A null target still gets a
            // ListMembersInjector2.
            default:
                SpecialDetailsFragment specialDetailsFragment =
                        (SpecialDetailsFragment) target;
                return new ListMembersInjector2(component, module);
        }
    }
}
