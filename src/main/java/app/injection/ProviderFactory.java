/*
 * register maps a fixed caseId to one fragment or dialog type and returns a newly built injector
 * for it, passing on the AppComponent and SwitchProviderFactory this factory was built with. The
 * injector's unregister is what fills the fragment's fields, so register itself changes nothing on
 * the fragment. Each case first casts the argument to the type it expects, so the wrong kind of
 * callbacks object throws ClassCastException before anything is built. Every register call creates
 * a new injector, and none is cached.
 */
package app.injection;

import android.content.ComponentCallbacks;

import addcard.AddCardFragment;
import app.analogs.AnalogsFragment;
import app.articledetail.ArticleDetailFragment;
import app.auth.fragment.AuthFragment;
import app.bannerdialog.BannerItemsDialog;
import app.bonus.BonusProgramFragment;
import app.seldenex.SeldeNexDialog;
import app.cart2.CancelOrderFragment;
import app.camera.CartFragment;
import app.card.CheckCardFragment;
import app.checkorder.CheckOrderListFragment;
import app.checkout2.CheckOrderFragment;
import app.checkout3.CheckoutFragment;
import app.chat2.ConfirmCodeFragment;
import app.confirmemail.ConfirmEmailFragment;
import app.comments.FeedbackFragment;
import app.favorites.DeliveryAddressesChooseDialog;
import app.faq.FaqFragment;
import app.alerts.FaqDetailFragment;
import app.sync.FaqFeedbackFragment;
import app.home.ContactDialogFragment;
import app.checkout.DeliveryAddressesFragment;
import app.home2.HomeFragment;
import app.items2.ItemsFragment;
import app.events.ItemAddDescriptionFragment;
import app.availability.ItemAvailabilityFragment;
import app.order.cart.CheckOrderInStoreFragment;
import app.pin.render.CheckOrderMapFragment;
import app.search2.ArticlesFragment;
import app.inject.provider.AnalyticsBridge;
import groups.GroupsFragment;
import app.core.contracts.CallbackRegistrar;
import app.core.contracts.CallbackUnregistrar;

public final class ProviderFactory implements CallbackRegistrar {
    /**
     * Fixed at construction; values 0 to 28 pick an explicit case, and every other value, negative
     * ones included, falls to the ItemAvailabilityFragment default.
     */
    public final int caseId;
    /**
     * Passed unchanged to each injector built here; the injectors in this package read its
     * mapInjectorMap or viewModelFactory providers.
     */
    public final AppComponent appComponent;
    /**
     * Passed unchanged to whichever injector is built; ProviderFactory calls nothing on it.
     */
    public final SwitchProviderFactory activityComponent;

    /**
     * The int comes last in the constructor but is stored first, so callers must pass the case
     * number as the third argument.
     */
    public ProviderFactory(AppComponent appComponent2, SwitchProviderFactory switchProviderFactory, int i) {
        this.caseId = i;
        this.appComponent = appComponent2;
        this.activityComponent = switchProviderFactory;
    }

    @Override
    public final CallbackUnregistrar register(ComponentCallbacks componentCallbacks) {
        // Example: caseId 12 with a CartFragment returns a new CartFragmentInjector, while the
        // same caseId with a HomeFragment throws ClassCastException at the cast.
        switch (this.caseId) {
            case 0:
                // Case 0 pairs with AddCardFragmentInjector, whose unregister casts the same
                // argument type again.
                AddCardFragment addCardFragment = (AddCardFragment) componentCallbacks;
                return new AddCardFragmentInjector(this.appComponent, this.activityComponent);
            case 1:
                ArticleDetailFragment articleDetailFragment = (ArticleDetailFragment) componentCallbacks;
                return new AccountViewModelInjector(this.appComponent, this.activityComponent);
            case 2:
                AnalogsFragment analogsFragment = (AnalogsFragment) componentCallbacks;
                // Cases 0 to 28 follow one pattern: cast the argument, then construct an injector
                // from appComponent and activityComponent; only cases 13, 15 and 17 pass an extra
                // number.
                return new AnalogsFragmentInjector(this.appComponent, this.activityComponent);
            case 3:
                ArticlesFragment articlesFragment = (ArticlesFragment) componentCallbacks;
                return new FactoryInjectorE(this.appComponent, this.activityComponent);
            case 4:
                AuthFragment authFragment = (AuthFragment) componentCallbacks;
                return new FactoryInjectorN(this.appComponent, this.activityComponent);
            case 5:
                SeldeNexDialog seldeNexDialog = (SeldeNexDialog) componentCallbacks;
                return new FragmentMembersInjector(this.appComponent, this.activityComponent);
            case 6:
                BannerItemsDialog bannerItemsDialog = (BannerItemsDialog) componentCallbacks;
                return new RouteInjector(this.appComponent, this.activityComponent);
            case 7:
                BonusProgramFragment bonusProgramFragment = (BonusProgramFragment) componentCallbacks;
                return new ActivityViewModelInjector(this.appComponent, this.activityComponent);
            case 8:
                CheckCardFragment checkCardFragment = (CheckCardFragment) componentCallbacks;
                return new SpinnerInjector(this.appComponent, this.activityComponent);
            case 9:
                ConfirmCodeFragment confirmCodeFragment = (ConfirmCodeFragment) componentCallbacks;
                return new PanelInjector(this.appComponent, this.activityComponent);
            case 10:
                ContactDialogFragment contactDialogFragment = (ContactDialogFragment) componentCallbacks;
                return new DialogMembersInjector3(this.appComponent, this.activityComponent);
            case 11:
                ConfirmEmailFragment confirmEmailFragment = (ConfirmEmailFragment) componentCallbacks;
                return new FragmentMembersInjector1(this.appComponent, this.activityComponent);
            case 12:
                CartFragment cartFragment = (CartFragment) componentCallbacks;
                // CartFragmentInjector's unregister sets injector through createFactoryMap and
                // viewModelFactory through mapInjectorMap.
                return new CartFragmentInjector(this.appComponent, this.activityComponent);
            case 13:
                CheckoutFragment checkoutFragment = (CheckoutFragment) componentCallbacks;
                // The third argument 0 makes RetainedInjector take its CheckoutFragment branch,
                // which also sets cartViewModelFactory; any other value would route it to the
                // StoresListFragment branch.
                return new RetainedInjector(this.appComponent, this.activityComponent, 0);
            case 14:
                CancelOrderFragment cancelOrderFragment = (CancelOrderFragment) componentCallbacks;
                return new ReaderViewModelInjector(this.appComponent, this.activityComponent);
            case 15:
                CheckOrderFragment checkOrderFragment = (CheckOrderFragment) componentCallbacks;
                return new SwitchInjector(this.appComponent, this.activityComponent, 0);
            case 16:
                CheckOrderInStoreFragment checkOrderInStoreFragment = (CheckOrderInStoreFragment) componentCallbacks;
                return new AdapterMembersInjector(this.appComponent, this.activityComponent);
            case 17:
                CheckOrderListFragment checkOrderListFragment = (CheckOrderListFragment) componentCallbacks;
                // AnalyticsBridge takes the case number first and then the two components, unlike
                // the other constructors here.
                return new AnalyticsBridge(1, this.appComponent, this.activityComponent);
            case 18:
                CheckOrderMapFragment checkOrderMapFragment = (CheckOrderMapFragment) componentCallbacks;
                return new CheckOrderMapFragmentInjector(this.appComponent, this.activityComponent);
            case 19:
                DeliveryAddressesChooseDialog deliveryAddressesChooseDialog = (DeliveryAddressesChooseDialog) componentCallbacks;
                return new ViewModelFieldInjector12(this.appComponent, this.activityComponent);
            case 20:
                DeliveryAddressesFragment deliveryAddressesFragment = (DeliveryAddressesFragment) componentCallbacks;
                return new DialogMembersInjector(this.appComponent, this.activityComponent);
            case 21:
                FaqDetailFragment faqDetailFragment = (FaqDetailFragment) componentCallbacks;
                return new FaqDetailFragmentInjector(this.appComponent, this.activityComponent);
            case 22:
                FaqFragment faqFragment = (FaqFragment) componentCallbacks;
                return new FragmentViewModelInjector(this.appComponent, this.activityComponent);
            case 23:
                FeedbackFragment feedbackFragment = (FeedbackFragment) componentCallbacks;
                return new ProfileViewModelInjector(this.appComponent, this.activityComponent);
            case 24:
                FaqFeedbackFragment faqFeedbackFragment = (FaqFeedbackFragment) componentCallbacks;
                return new FaqFeedbackFragmentInjector(this.appComponent, this.activityComponent);
            case 25:
                ItemsFragment itemsFragment = (ItemsFragment) componentCallbacks;
                return new AdapterMembersInjector2(this.appComponent, this.activityComponent);
            case 26:
                GroupsFragment groupsFragment = (GroupsFragment) componentCallbacks;
                return new FragmentMembersInjector32(this.appComponent, this.activityComponent);
            case 27:
                HomeFragment homeFragment = (HomeFragment) componentCallbacks;
                // Case 27 returns HomeFragmentInjector rather than HomeFragmentActivityInjector;
                // both fill the same two HomeFragment fields in the same way.
                return new HomeFragmentInjector(this.appComponent, this.activityComponent);
            case 28:
                ItemAddDescriptionFragment itemAddDescriptionFragment = (ItemAddDescriptionFragment) componentCallbacks;
                return new ItemAddDescriptionFragmentInjector(this.appComponent, this.activityComponent);
            default:
                // Reached for 29 and for any value outside 0 to 28, so an unexpected caseId shows
                // up as a ClassCastException unless the argument is an ItemAvailabilityFragment.
                ItemAvailabilityFragment itemAvailabilityFragment = (ItemAvailabilityFragment) componentCallbacks;
                return new ViewerViewModelInjector(this.appComponent, this.activityComponent);
        }
    }
}
