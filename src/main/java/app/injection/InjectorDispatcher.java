/*
 * Maps a fixed index, chosen at construction, to the injector for one fragment or dialog type.
 * Each register call casts the holder to the type tied to that index. It then returns a new
 * CallbackUnregistrar built from the same AppComponent and SwitchProviderFactory. The new injector
 * never receives the holder, so the cast serves only as a type check. Fields are set only when the
 * holder is later passed to the returned object's unregister method.
 */
package app.injection;

import android.content.ComponentCallbacks;

import addcard.AddCardFragment;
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
import app.checkorder.CheckOrderListFragment;
import app.checkout.DeliveryAddressesFragment;
import app.checkout2.CheckOrderFragment;
import app.checkout3.CheckoutFragment;
import app.chat2.ConfirmCodeFragment;
import app.comments.FeedbackFragment;
import app.confirmemail.ConfirmEmailFragment;
import app.core.contracts.CallbackRegistrar;
import app.core.contracts.CallbackUnregistrar;
import app.availability.ItemAvailabilityFragment;
import app.events.ItemAddDescriptionFragment;
import app.faq.FaqFragment;
import app.favorites.DeliveryAddressesChooseDialog;
import app.home.ContactDialogFragment;
import app.home2.HomeFragment;
import app.inject.provider.ViewRegistrar;
import app.items2.ItemsFragment;
import app.order.cart.CheckOrderInStoreFragment;
import app.pin.render.CheckOrderMapFragment;
import app.search2.ArticlesFragment;
import app.sync.FaqFeedbackFragment;
import groups.GroupsFragment;

public final class InjectorDispatcher implements CallbackRegistrar {

    /**
     * Selects the switch branch in register. It is final, so one dispatcher always serves one
     * holder type. Values 0 to 28 each name a type, and every other value falls to the default
     * branch.
     */
    public final int index;
    /**
     * Handed unchanged to each injector built in register.
     */
    public final AppComponent appComponent;
    /**
     * Also handed to each injector built here. Injectors such as BannerItemsDialogInjector call
     * createFactoryMap on it to get the map they store in a holder.
     */
    public final SwitchProviderFactory activityComponent;

    /**
     * The argument order differs from the field order: index comes last here.
     */
    public InjectorDispatcher(AppComponent appComponent, SwitchProviderFactory activityComponent, int index) {
        this.index = index;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final CallbackUnregistrar register(ComponentCallbacks holder) {
        // A new injector is made on every call, even for the same index, so nothing is cached
        // between holders. Example: index 6 with a BannerItemsDialog returns a
        // BannerItemsDialogInjector, while index 6 with a HomeFragment throws ClassCastException
        // at the cast and returns nothing.
        switch (index) {
            case 0: {
                // The cast acts as the type check for this index; the holder itself is not given
                // to the injector constructor.
                AddCardFragment fragment = (AddCardFragment) holder;
                return new AddCardFragmentInjector(this.appComponent, activityComponent);
            }
            case 1: {
                ArticleDetailFragment fragment = (ArticleDetailFragment) holder;
                return new OkhttpInjector(this.appComponent,
                        activityComponent);
            }
            case 2: {
                AnalogsFragment fragment = (AnalogsFragment) holder;
                return new ViewModelMembersInjector(this.appComponent, activityComponent);
            }
            case 3: {
                ArticlesFragment fragment = (ArticlesFragment) holder;
                return new PagerMembersInjector(appComponent, activityComponent);
            }
            case 4: {
                AuthFragment fragment = (AuthFragment) holder;
                return new ViewModelMembersInjector2(this.appComponent,
                        activityComponent);
            }
            case 5: {
                SeldeNexDialog fragment = (SeldeNexDialog) holder;
                return new CachedFragmentMembersInjector(this.appComponent,
                        this.activityComponent);
            }
            case 6: {
                BannerItemsDialog fragment = (BannerItemsDialog) holder;
                // BannerItemsDialogInjector and RouteInjector fill a BannerItemsDialog the same
                // way; this index yields the former.
                return new BannerItemsDialogInjector(appComponent, activityComponent);
            }
            case 7: {
                BonusProgramFragment fragment = (BonusProgramFragment) holder;
                return new SettingsViewModelInjector(appComponent, activityComponent);
            }
            case 8: {
                CheckCardFragment fragment = (CheckCardFragment) holder;
                return new CheckCardFragmentInjector(appComponent, activityComponent);
            }
            case 9: {
                ConfirmCodeFragment fragment = (ConfirmCodeFragment) holder;
                return new FactoryInjectorF(appComponent, activityComponent);
            }

            case 10: {
                ContactDialogFragment fragment = (ContactDialogFragment) holder;
                return new ServiceCallbackInjector(appComponent, activityComponent);
            }
            case 11: {
                ConfirmEmailFragment fragment = (ConfirmEmailFragment) holder;
                return new ActivityMembersInjector2(appComponent, activityComponent);
            }
            case 12: {
                CartFragment fragment = (CartFragment) holder;
                return new CartFragmentInjector(appComponent, activityComponent);
            }
            case 13: {
                CheckoutFragment fragment = (CheckoutFragment) holder;
                // Index 0 makes ModuleInjectorSwitch take its CheckoutFragment branch, which also
                // sets cartViewModelFactory. Any other index there would expect a
                // StoresListFragment instead.
                return new ModuleInjectorSwitch(appComponent, activityComponent, 0);
            }

            case 14: {
                CancelOrderFragment fragment = (CancelOrderFragment) holder;
                return new ListInjector(appComponent, activityComponent);
            }
            case 15: {
                CheckOrderFragment fragment = (CheckOrderFragment) holder;
                return new SwitchInjectorB(appComponent, activityComponent, 0);
            }
            case 16: {
                CheckOrderInStoreFragment fragment = (CheckOrderInStoreFragment) holder;
                return new ViewModelMembersInjectorTwo(appComponent, activityComponent);
            }
            case 17: {
                CheckOrderListFragment fragment = (CheckOrderListFragment) holder;
                // ViewRegistrar comes from app.inject.provider and takes the index 1 as its first
                // argument, before the two components, unlike ModuleInjectorSwitch, which takes
                // its index last.
                return new ViewRegistrar(1, appComponent, activityComponent);
            }
            case 18: {
                CheckOrderMapFragment fragment = (CheckOrderMapFragment) holder;
                return new CheckOrderMapFragmentInjector(appComponent, activityComponent);
            }
            case 19: {
                DeliveryAddressesChooseDialog fragment = (DeliveryAddressesChooseDialog) holder;
                return new ViewModelFieldInjector22(this.appComponent,
                        this.activityComponent);
            }
            case 20: {
                DeliveryAddressesFragment fragment = (DeliveryAddressesFragment) holder;
                return new AltDialogMembersInjector(appComponent, activityComponent);
            }
            case 21: {
                FaqDetailFragment fragment = (FaqDetailFragment) holder;
                // FaqDetailFragmentInjector2 sets the same two FaqDetailFragment fields, from the
                // same sources, as FaqDetailFragmentInjector.
                return new FaqDetailFragmentInjector2(this.appComponent,
                        activityComponent);
            }
            case 22: {
                FaqFragment fragment = (FaqFragment) holder;
                return new EditorViewModelInjector(this.appComponent, this.activityComponent);
            }
            case 23: {
                FeedbackFragment fragment = (FeedbackFragment) holder;
                return new FragmentInjector(appComponent, activityComponent);
            }
            case 24: {
                FaqFeedbackFragment fragment = (FaqFeedbackFragment) holder;
                return new FactoryInjectorG(this.appComponent,
                        activityComponent);
            }

            case 25: {
                // This is the app.items2 ItemsFragment. The app.items.viewmodel class of the same
                // simple name is a different type and fails this cast.
                ItemsFragment fragment = (ItemsFragment) holder;
                return new UserCallbackInjector(appComponent, activityComponent);
            }
            case 26: {
                GroupsFragment fragment = (GroupsFragment) holder;
                return new ActivityMembersInjector4(this.appComponent,
                        activityComponent);
            }

            case 27: {
                HomeFragment fragment = (HomeFragment) holder;
                // HomeFragmentInjector is built from the SwitchProviderFactory, whereas
                // HomeFragmentMainInjector works from a MainComponentInjector.
                return new HomeFragmentInjector(this.appComponent,
                        activityComponent);
            }

            case 28: {
                ItemAddDescriptionFragment fragment = (ItemAddDescriptionFragment) holder;
                return new ItemAddDescriptionFragmentSecondaryInjector(appComponent, activityComponent);
            }
            // Reached for any index outside 0 to 28, so a wrong index shows up as a
            // ClassCastException naming ItemAvailabilityFragment.
            default: {
                ItemAvailabilityFragment fragment = (ItemAvailabilityFragment) holder;
                return new ActivityInjector(appComponent, activityComponent);
            }
        }
    }

}
