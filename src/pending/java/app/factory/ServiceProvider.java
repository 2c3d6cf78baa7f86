package app.factory;

import app.banner.HorizontalBannerAdapter;
import app.banner.OrderBannerAdapter;
import app.banner.OrderSuccessFragment;
import app.banner.OrderSuccessSection;
import app.binding.FragmentFactory;
import app.camera.CartFooterSection;
import app.camera.CartFragment;
import app.camera.CartHeaderSection;
import app.camera.EmptySection;
import app.camera.ItemsCartSection;
import app.camera.OffersSection;
import app.camera.PromoCodeAdapter;
import app.cart2.ScreenFactory;
import app.items.paging.OrderedItemsFragment;
import app.items2.ItemsFragment;
import app.items2.ItemsFragmentCompanion;
import app.pelnetia.PelneTiaFragment;
import app.order.cart.CartSummaryAdapter;
import app.order.cart.CheckOrderInStoreFragment;
import app.order.cart.HeaderItemAdapter;
import app.order.cart.ItemsSectionAdapter;
import app.order.cart.StoreSectionAdapter;
import app.paystatus.PayStatusFragment;
import app.paystatus.PayStatusSection;
import app.profile.DetailFragmentCompanion;
import app.section.BaseSection;
import app.section.LottieResult;
import app.section.SelectionMode;
import app.section.StateSection;
import app.session.EmptyFlow;
import app.sort.SortAdapter;
import app.sort.SortDialogFragment;
import app.ui.binding.CityListAdapter;
import app.ui.cart.CartItemsAdapter;
import app.ui.cart.ItemListAdapter;
import app.ui.cart.NoticeListAdapter;
import app.ui.cart.RelatedItemsAdapter;
import ui.orders.OrdersAdapter;
import ui.orders.OrdersFragment;
import app.ui2.AppHelper;

import com.cyroren.pz.R;
import com.cyroren.pz.ui.citychoose.CityChooseActivity;

import kotlin.jvm.functions.Function0;

/**
 * Factory keyed by providerId. Each id builds one section, adapter or flow for a particular
 * screen. Ids are positional, so renumbering a case changes what every caller with that id
 * receives.
 */
public final class ServiceProvider implements Function0 {

    public final int providerId;

    public ServiceProvider(int providerId) {
        this.providerId = providerId;
    }

    @Override
    public final Object invoke() {
        // Each case first reads a static of the owning screen class. Reading a non-constant static
        // forces that class to initialise. The local itself is never used.
        switch (this.providerId) {
            case 0: {
                AccountRepository accountRepository = ResumeTarget.accountRepository;
                SelectionMode selectionMode = SelectionMode.MULTI_CHOICE;
                return new BooleanEmitContinuation(selectionMode);
            }

            case 1: {
                AppHelper appHelper = CheckOrderInStoreFragment.logger;
                return new StoreSectionAdapter();
            }

            case 2: {
                AppHelper appHelper = CheckOrderInStoreFragment.logger;
                return new HeaderItemAdapter();
            }

            case 3: {
                AppHelper appHelper = CheckOrderInStoreFragment.logger;
                return new ItemsSectionAdapter();
            }

            // Ids 2 and 4 build the same adapter type, as do 3 and 5. Each call still returns a
            // new instance.
            case 4: {
                AppHelper appHelper = CheckOrderInStoreFragment.logger;
                return new HeaderItemAdapter();
            }

            case 5: {
                AppHelper appHelper = CheckOrderInStoreFragment.logger;
                return new ItemsSectionAdapter();
            }

            case 6: {
                AppHelper appHelper = CheckOrderInStoreFragment.logger;
                return new CartSummaryAdapter();
            }

            // Ids 7 and 17 return the shared EmptyFlow singleton rather than a new object.
            case 7: {
                FragmentFactory stageInfo = OrderSuccessFragment.LOGGER;
                EmptyFlow emptyFlow = EmptyFlow.INSTANCE;
                return emptyFlow;
            }

            case 8: {
                FragmentFactory stageInfo = OrderSuccessFragment.LOGGER;
                return new OrderSuccessSection();
            }

            case 9: {
                FragmentFactory stageInfo = OrderSuccessFragment.LOGGER;
                return new OrderBannerAdapter();
            }

            case 10: {
                FragmentFactory stageInfo = OrderSuccessFragment.LOGGER;
                return new HorizontalBannerAdapter();
            }

            case 11: {
                FragmentFactory stageInfo = OrderSuccessFragment.LOGGER;
                // Related items are given R.dimen.base_10 as their dimension resource.
                return new RelatedItemsAdapter(R.dimen.base_10);
            }

            case 12: {
                AppHelper appHelper = SortDialogFragment.factory;
                return new SortAdapter();
            }

            case 13: {
                ScreenFactory appHelper = OrdersFragment.gridSpacing;
                // The orders state section starts with its shimmer placeholder enabled.
                boolean shimmerEnabled = true;
                LottieResult shimmerConfig = new LottieResult();
                shimmerConfig.shimmerEnabled = shimmerEnabled;
                return new StateSection(shimmerConfig);
            }

            case 14: {
                ScreenFactory appHelper = OrdersFragment.gridSpacing;
                return new OrdersAdapter();
            }

            // Ids 14 and 15 both yield a fresh OrdersAdapter.
            case 15: {
                ScreenFactory appHelper = OrdersFragment.gridSpacing;
                return new OrdersAdapter();
            }

            case 16: {
                FragmentFactory factory = CityChooseActivity.factory;
                return new CityListAdapter();
            }

            case 17: {
                AppHelper appHelper = CartFragment.DIFF_CALLBACK;
                return EmptyFlow.INSTANCE;
            }

            // Ids 18, 20 and 23 hand out sections already hidden with setShown(false, false). All
            // others keep their default visibility.
            case 18: {
                AppHelper appHelper = CartFragment.DIFF_CALLBACK;
                BaseSection appHelper1 = new EmptySection();
                appHelper1.setShown(false, false);
                return appHelper1;
            }

            case 19: {
                AppHelper appHelper = CartFragment.DIFF_CALLBACK;
                return new CartHeaderSection();
            }

            case 20: {
                AppHelper appHelper = CartFragment.DIFF_CALLBACK;
                BaseSection appHelper1 = new ItemsCartSection();
                appHelper1.setShown(false, false);
                return appHelper1;
            }

            case 21: {
                AppHelper appHelper = CartFragment.DIFF_CALLBACK;
                return new OffersSection();
            }

            case 22: {
                AppHelper appHelper = CartFragment.DIFF_CALLBACK;
                return new CartItemsAdapter();
            }

            case 23: {
                AppHelper appHelper = CartFragment.DIFF_CALLBACK;
                BaseSection section = new PromoCodeAdapter();
                section.setShown(false, false);
                return section;
            }

            case 24: {
                AppHelper appHelper = CartFragment.DIFF_CALLBACK;
                return new CartFooterSection();
            }

            case 25: {
                ScreenFactory appHelper = PayStatusFragment.fragmentFactory;
                return new PayStatusSection();
            }

            case 26: {
                ScreenFactory appHelper = PayStatusFragment.fragmentFactory;
                return new OrderBannerAdapter();
            }

            case 27: {
                ItemsFragmentCompanion appHelper = ItemsFragment.companion;
                // Id 27 and the default build the same adapter type, told apart only by the list
                // name passed in.
                return new ItemListAdapter("ItemsFavoriteList");
            }

            case 28: {
                DetailFragmentCompanion appHelper = PelneTiaFragment.logger;
                return new NoticeListAdapter();
            }

            // Any id other than 0 to 28, negatives included, falls through here. No id is
            // rejected.
            default: {
                DetailFragmentCompanion appHelper = OrderedItemsFragment.companion;
                return new ItemListAdapter("OrderedItems");
            }

        }
    }
}
