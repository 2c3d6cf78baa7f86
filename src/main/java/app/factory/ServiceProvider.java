/*
 * Builds, on each invoke, the object selected by providerId: a list section or adapter for one of
 * several screens, or an empty flow for ids 7 and 17. Every other case creates a new object per
 * call, so repeated calls never share an instance. Ids outside 0 to 28 fall through to the default
 * ordered-items list adapter.
 */
package app.factory;

import app.banner.HorizontalBannerAdapter;
import app.banner.OrderBannerAdapter;
import app.banner.OrderSuccessFragment;
import app.banner.OrderSuccessSection;
import app.camera.CartFooterSection;
import app.camera.CartFragment;
import app.camera.CartHeaderSection;
import app.camera.EmptySection;
import app.camera.ItemCartSection;
import app.camera.OffersSection;
import app.camera.PromoCodeSection;
import app.items.paging.OrderedItemsFragment;
import app.items2.ItemsFragment;
import app.pelnetia.PelneTiaFragment;
import app.order.cart.CartSummaryAdapter;
import app.order.cart.CheckOrderInStoreFragment;
import app.order.cart.HeaderItemAdapter;
import app.order.cart.ItemsSectionAdapter;
import app.order.cart.StoreSectionAdapter;
import app.paystatus.PayStatusFragment;
import app.paystatus.PayStatusSection;
import app.section.BaseSection;
import app.section.EmptyStateBuilder;
import app.section.SelectionMode;
import app.section.StateSection;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.sort.SortAdapter;
import app.sort.SortDialogFragment;
import app.ui.binding.CityListAdapter;
import app.ui.cart.CartItemsAdapter;
import app.ui.cart.ItemListAdapter;
import app.ui.cart.NoticeListAdapter;
import app.ui.cart.RelatedItemsAdapter;
import ui.orders.OrdersAdapter;
import ui.orders.OrdersFragment;

import com.cyroren.pz.R;
import com.cyroren.pz.ui.citychoose.CityChooseActivity;

import kotlin.jvm.functions.Function0;

public final class ServiceProvider implements Function0 {

    /**
     * Fixed at construction, so a given provider always builds the same kind of object.
     */
    public final int providerId;

    public ServiceProvider(int providerId) {
        this.providerId = providerId;
    }

    @Override
    public final Object invoke() {
        // Cases: 0 topics section, 1 to 6 in-store check adapters, 8 to 11 order success parts, 12
        // sort, 13 to 15 orders, 16 cities, 18 to 24 cart sections, 25 and 26 payment status, 27
        // and 28 item and notice lists.
        switch (this.providerId) {
            case 0: {
                RateOrderFragment.Companion companion = RateOrderFragment.Companion;
                // The topics section lets several entries be selected at once.
                SelectionMode selectionMode = SelectionMode.MULTI_CHOICE;
                return new TopicsSection(selectionMode);
            }

            case 1: {
                CheckOrderInStoreFragment.Companion companion = CheckOrderInStoreFragment.Companion;
                return new StoreSectionAdapter();
            }

            case 2: {
                CheckOrderInStoreFragment.Companion companion = CheckOrderInStoreFragment.Companion;
                // Ids 2 and 4 build the same adapter type, as do 3 and 5, but each call returns
                // its own instance.
                return new HeaderItemAdapter();
            }

            case 3: {
                CheckOrderInStoreFragment.Companion companion = CheckOrderInStoreFragment.Companion;
                return new ItemsSectionAdapter();
            }

            case 4: {
                CheckOrderInStoreFragment.Companion companion = CheckOrderInStoreFragment.Companion;
                return new HeaderItemAdapter();
            }

            case 5: {
                CheckOrderInStoreFragment.Companion companion = CheckOrderInStoreFragment.Companion;
                return new ItemsSectionAdapter();
            }

            case 6: {
                CheckOrderInStoreFragment.Companion companion = CheckOrderInStoreFragment.Companion;
                return new CartSummaryAdapter();
            }

            // Ids 7 and 17 return the shared empty flow (emptyFlow() is one object), not a new one.
            case 7: {
                OrderSuccessFragment.Companion companion = OrderSuccessFragment.Companion;
                Flow emptyFlow = FlowKt.emptyFlow();
                return emptyFlow;
            }

            case 8: {
                OrderSuccessFragment.Companion companion = OrderSuccessFragment.Companion;
                return new OrderSuccessSection();
            }

            case 9: {
                OrderSuccessFragment.Companion companion = OrderSuccessFragment.Companion;
                return new OrderBannerAdapter();
            }

            case 10: {
                OrderSuccessFragment.Companion companion = OrderSuccessFragment.Companion;
                return new HorizontalBannerAdapter();
            }

            case 11: {
                OrderSuccessFragment.Companion companion = OrderSuccessFragment.Companion;
                // Passes the dimension resource id itself, not a resolved pixel size.
                return new RelatedItemsAdapter(R.dimen.base_10);
            }

            case 12: {
                SortDialogFragment.Companion companion = SortDialogFragment.Companion;
                return new SortAdapter();
            }

            case 13: {
                OrdersFragment.Companion companion = OrdersFragment.Companion;
                boolean shimmerEnabled = true;
                EmptyStateBuilder shimmerConfig = new EmptyStateBuilder();
                // The builder gets loading set to true before the section is built from it.
                shimmerConfig.setLoading(shimmerEnabled);
                return new StateSection(shimmerConfig);
            }

            case 14: {
                OrdersFragment.Companion companion = OrdersFragment.Companion;
                // Ids 14 and 15 both give a new OrdersAdapter.
                return new OrdersAdapter();
            }

            case 15: {
                OrdersFragment.Companion companion = OrdersFragment.Companion;
                return new OrdersAdapter();
            }

            case 16: {
                CityChooseActivity.Companion companion = CityChooseActivity.Companion;
                return new CityListAdapter();
            }

            case 17: {
                CartFragment.Companion companion = CartFragment.Companion;
                return FlowKt.emptyFlow();
            }

            case 18: {
                CartFragment.Companion companion = CartFragment.Companion;
                BaseSection appHelper1 = new EmptySection();
                // Among the cart ids, 18, 20 and 23 return sections already hidden through
                // setShown(false, false); 19, 21, 22 and 24 return them as constructed.
                appHelper1.setShown(false, false);
                return appHelper1;
            }

            case 19: {
                CartFragment.Companion companion = CartFragment.Companion;
                return new CartHeaderSection();
            }

            case 20: {
                CartFragment.Companion companion = CartFragment.Companion;
                BaseSection appHelper1 = new ItemCartSection();
                appHelper1.setShown(false, false);
                return appHelper1;
            }

            case 21: {
                CartFragment.Companion companion = CartFragment.Companion;
                return new OffersSection();
            }

            case 22: {
                CartFragment.Companion companion = CartFragment.Companion;
                return new CartItemsAdapter();
            }

            case 23: {
                CartFragment.Companion companion = CartFragment.Companion;
                BaseSection section = new PromoCodeSection();
                section.setShown(false, false);
                return section;
            }

            case 24: {
                CartFragment.Companion companion = CartFragment.Companion;
                return new CartFooterSection();
            }

            case 25: {
                PayStatusFragment.Companion companion = PayStatusFragment.Companion;
                return new PayStatusSection();
            }

            case 26: {
                PayStatusFragment.Companion companion = PayStatusFragment.Companion;
                return new OrderBannerAdapter();
            }

            case 27: {
                ItemsFragment.Companion companion = ItemsFragment.Companion;
                // Ids 27 and the default share ItemListAdapter, told apart only by the string key
                // passed in.
                return new ItemListAdapter("ItemsFavoriteList");
            }

            case 28: {
                PelneTiaFragment.Companion companion = PelneTiaFragment.Companion;
                return new NoticeListAdapter();
            }

            // Any id not listed, including negatives and values above 28, lands here.
            default: {
                OrderedItemsFragment.Companion companion = OrderedItemsFragment.Companion;
                return new ItemListAdapter("OrderedItems");
            }

        }
    }
}
