/*
 * Selects, by an integer fixed at construction, one of thirty fragment or dialog screens and
 * returns a fresh CallbackUnregistrar for it on every register call. Every branch casts the
 * incoming callbacks to its screen class and passes the shared AppComponent and ActivityComponent
 * into the new injector, a few adding an int as well. The returned object's unregister then fills
 * the screen's fields; QueryResultInjector, reached through case 13, shows that step for
 * CheckoutFragment. Indices 0 to 28 map one to one, and 29 or any other value goes to the
 * ItemAvailabilityFragment branch.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.addcard.AddCardFragment;
import app.alerts.FaqDetailFragment;
import app.analogs.AnalogsFragment;
import app.articledetail.ArticleDetailFragment;
import app.auth.fragment.AuthFragment;
import app.bannerdialog.BannerItemsDialog;
import app.bonus.BonusProgramFragment;
import app.seldenex.SeldeNexDialog;
import app.camera.CartFragment;
import app.card.CheckCardFragment;
import app.cart2.CancelOrderFragment;
import app.checkout.DeliveryAddressesFragment;
import app.checkout2.CheckOrderFragment;
import app.checkout3.CheckoutFragment;
import app.checkorder.CheckOrderListFragment;
import app.chat2.ConfirmCodeFragment;
import app.comments.FeedbackFragment;
import app.confirmemail.ConfirmEmailFragment;
import app.core.contracts.CallbackRegistrar;
import app.events.ItemAddDescriptionFragment;
import app.availability.ItemAvailabilityFragment;
import app.faq.FaqFragment;
import app.favorites.DeliveryAddressesChooseDialog;
import app.home.ContactDialogFragment;
import app.home2.HomeFragment;
import app.items2.ItemsFragment;
import app.order.cart.CheckOrderInStoreFragment;
import app.pin.render.CheckOrderMapFragment;
import app.search2.ArticlesFragment;
import app.sync.FaqFeedbackFragment;
import app.tasks.MultiCallbackHolder;
import app.core.contracts.CallbackUnregistrar;
import groups.GroupsFragment;

public final class MembersInjectorFactory implements CallbackRegistrar {
    /**
     * Decides the branch in register. Because it is final, one instance always returns injectors
     * for a single screen; for example, 14 always gives CancelOrderFragment's injector.
     */
    public final int caseIndex;
    /**
     * Application-wide component, passed to every returned injector along with activityComponent.
     */
    public final AppComponent singletonComponent;
    /**
     * Per-activity component; QueryResultInjector uses its createInjectorMap to fill
     * fragment.injector.
     */
    public final ActivityComponent activityComponent;

    /**
     * Arguments are stored as given, and caseIndex is not checked, so values outside 0 to 28 are
     * absorbed by register's default branch.
     */
    public MembersInjectorFactory(AppComponent singletonComponent, ActivityComponent activityComponent, int caseIndex) {
        this.caseIndex = caseIndex;
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    // Returns the members injector for the screen selected by caseIndex.
    @Override
    public final CallbackUnregistrar register(ComponentCallbacks callbacks) {
        // The cast at the top of each case fails with ClassCastException when callbacks is not the
        // class for caseIndex, so the index and the object must belong to the same screen.
        switch (caseIndex) {
            case 0: {
                AddCardFragment fragment = (AddCardFragment) callbacks;
                // A new injector is allocated on each call; nothing is cached between calls with
                // the same caseIndex.
                return new AddCardFragmentInjector3(singletonComponent, activityComponent);
            }
            case 1: {
                ArticleDetailFragment fragment = (ArticleDetailFragment) callbacks;
                return new OkhttpInjectorB(singletonComponent, activityComponent);
            }
            case 2: {
                AnalogsFragment fragment = (AnalogsFragment) callbacks;
                return new ContentMembersInjector(singletonComponent, activityComponent);
            }
            case 3: {
                ArticlesFragment fragment = (ArticlesFragment) callbacks;
                return new FactoryCallbackInjector(singletonComponent, activityComponent);
            }
            case 4: {
                AuthFragment fragment = (AuthFragment) callbacks;
                return new ViewModelFieldInjector0(singletonComponent, activityComponent);
            }
            case 5: {
                SeldeNexDialog fragment = (SeldeNexDialog) callbacks;
                return new SeldeNexDialogInjector(singletonComponent, activityComponent);
            }
            case 6: {
                BannerItemsDialog fragment = (BannerItemsDialog) callbacks;
                // BannerItemsDialog is reached here through the activity component, whereas
                // BannerItemsDialogMainInjector injects the same dialog from a
                // MainComponentInjector.
                return new BannerItemsDialogInjector2(singletonComponent, activityComponent);
            }
            case 7: {
                BonusProgramFragment fragment = (BonusProgramFragment) callbacks;
                return new WizardViewModelInjector(singletonComponent, activityComponent);
            }
            case 8: {
                CheckCardFragment fragment = (CheckCardFragment) callbacks;
                return new FactoryInjectorO(singletonComponent, activityComponent);
            }
            case 9: {
                ConfirmCodeFragment fragment = (ConfirmCodeFragment) callbacks;
                return new FragmentMembersInjector2(singletonComponent, activityComponent);
            }
            case 10: {
                ContactDialogFragment fragment = (ContactDialogFragment) callbacks;
                return new ViewModelFieldInjector11(singletonComponent, activityComponent);
            }
            case 11: {
                ConfirmEmailFragment fragment = (ConfirmEmailFragment) callbacks;
                return new SheetMembersInjector(singletonComponent, activityComponent);
            }
            case 12: {
                CartFragment fragment = (CartFragment) callbacks;
                return new CartFragmentInjector3(singletonComponent, activityComponent);
            }
            case 13: {
                CheckoutFragment fragment = (CheckoutFragment) callbacks;
                // The trailing 0 makes QueryResultInjector take its CheckoutFragment branch, which
                // sets injector, viewModelFactory and cartViewModelFactory. Any other value would
                // instead cast to StoresListFragment and fail for a CheckoutFragment.
                return new QueryResultInjector(singletonComponent, activityComponent, 0);
            }
            case 14: {
                CancelOrderFragment fragment = (CancelOrderFragment) callbacks;
                return new CancelOrderFragmentInjector(singletonComponent, activityComponent);
            }
            case 15: {
                CheckOrderFragment fragment = (CheckOrderFragment) callbacks;
                // Like case 13, this injector takes a trailing int, here 0.
                return new InjectorSwitchB(singletonComponent, activityComponent, 0);
            }
            case 16: {
                CheckOrderInStoreFragment fragment = (CheckOrderInStoreFragment) callbacks;
                return new FragmentMembersInjector3(singletonComponent, activityComponent);
            }
            case 17: {
                CheckOrderListFragment fragment = (CheckOrderListFragment) callbacks;
                // Argument order differs here: the int 1 comes before the two components.
                return new MultiCallbackHolder(1, singletonComponent, activityComponent);
            }
            case 18: {
                CheckOrderMapFragment fragment = (CheckOrderMapFragment) callbacks;
                return new CheckOrderMapFragmentInjector(singletonComponent, activityComponent);
            }
            case 19: {
                DeliveryAddressesChooseDialog fragment = (DeliveryAddressesChooseDialog) callbacks;
                return new FragmentMembersInjector22(singletonComponent, activityComponent);
            }
            case 20: {
                DeliveryAddressesFragment fragment = (DeliveryAddressesFragment) callbacks;
                return new DeliveryAddressesFragmentInjector(singletonComponent, activityComponent);
            }
            case 21: {
                FaqDetailFragment fragment = (FaqDetailFragment) callbacks;
                // FaqDetailFragmentMainInjector is a separate class that also injects
                // FaqDetailFragment, built from a MainComponentInjector instead of the activity
                // component.
                return new FaqDetailFragmentInjector3(singletonComponent, activityComponent);
            }
            case 22: {
                FaqFragment fragment = (FaqFragment) callbacks;
                return new ToolbarInjector(singletonComponent, activityComponent);
            }
            case 23: {
                FeedbackFragment fragment = (FeedbackFragment) callbacks;
                return new PageInjector(singletonComponent, activityComponent);
            }
            case 24: {
                FaqFeedbackFragment fragment = (FaqFeedbackFragment) callbacks;
                return new FactoryInjectorQ(singletonComponent, activityComponent);
            }
            case 25: {
                ItemsFragment fragment = (ItemsFragment) callbacks;
                return new ItemsFragmentInjector2(singletonComponent, activityComponent);
            }
            case 26: {
                GroupsFragment fragment = (GroupsFragment) callbacks;
                return new ViewMembersInjector(singletonComponent, activityComponent);
            }
            case 27: {
                HomeFragment fragment = (HomeFragment) callbacks;
                return new HomeFragmentActivityInjector2(singletonComponent, activityComponent);
            }
            case 28: {
                ItemAddDescriptionFragment fragment = (ItemAddDescriptionFragment) callbacks;
                // ItemAddDescriptionFragment is handled here by DialogViewModelInjector from the
                // activity component, while the two ItemAddDescriptionFragment injectors in this
                // package take a SwitchProviderFactory.
                return new DialogViewModelInjector(singletonComponent, activityComponent);
            }
            // Covers 29 and every index outside 0 to 28, so an out-of-range value like 35 casts
            // callbacks to ItemAvailabilityFragment rather than failing in the switch.
            default: {
                ItemAvailabilityFragment fragment = (ItemAvailabilityFragment) callbacks;
                return new ScreenInjector(singletonComponent, activityComponent);
            }
        }
    }
}
