/*
 * Supplies the values that ItemDetailsFragment creates on first use, each chosen by the index
 * given at construction. They include the view model provider, the page's adapter and sections,
 * and merged event streams. Each stream joins the fragment's or view model's own flow with the
 * matching flows of the item, summary and cart-control adapters, so one collector sees events from
 * every part of the page.
 */
package app.itemdetails

import app.section.BannerVisibilityState
import app.ui.UiUtils.Companion.toStateFlow
import app.section.EmptyStateBuilder
import app.section.MenuSection
import app.section.StateSection
import app.section.TextState
import app.session.Flows
import app.session.ReadOnlyFlow
import app.ui.UiUtils
import com.cyroren.pz.R

// Lazy initializers of ItemDetailsFragment, selected by index
class ItemDetailSupplier(
    private val fragment: ItemDetailsFragment,
    private val index: Int,
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val str: String? = null
        // Any index outside 0 to 12, including a negative one, falls to the else branch.
        when (index) {
            0 -> {
                return fragment.viewModelProvider
            }

            // Price states come only from the three adapters, with no fragment flow.
            1 -> {
                return Flows.merge(
                    fragment.itemAdapter.pricesState.toStateFlow(),
                    fragment.cartControlAdapter.pricesState.toStateFlow(),
                    fragment.summaryAdapter.pricesState.toStateFlow(),
                )
            }

            // Related-items header over the summary adapter; setShown(false, false) makes it start
            // hidden.
            2 -> {
                return MenuSection(
                    fragment.getString(R.string.header_related),
                    false,
                    0,
                    fragment.summaryAdapter,
                ).apply {
                    setShown(false, false)
                }
            }

            // Placeholder that fills the parent with the item-loading title.
            3 -> {
                return StateSection(
                    EmptyStateBuilder().apply {
                        fillParent = true
                        title = fragment.getString(R.string.progress_item_detail_loading)
                    })
            }

            // Returns null when the fragment has no arguments or no args_source entry.
            4 -> {
                val arguments = fragment.arguments
                return if (arguments != null) arguments.getString("args_source") else str
            }

            // Analogs header over the cart-control adapter; unlike the related header its second
            // argument is true, and it also starts hidden.
            5 -> {
                return MenuSection(
                    fragment.getString(R.string.title_analogs),
                    true,
                    0,
                    fragment.cartControlAdapter,
                ).apply {
                    setShown(false, false)
                }
            }

            6 -> {
                return Flows.merge(
                    fragment.cartEvents,
                    fragment.itemAdapter.checkoutContext(),
                    ReadOnlyFlow(fragment.summaryAdapter.cartEvents),
                    ReadOnlyFlow(fragment.cartControlAdapter.cartEvents),
                )
            }

            7 -> {
                return Flows.merge(
                    fragment.countEvents,
                    fragment.itemAdapter.countEvents(),
                    ReadOnlyFlow(fragment.summaryAdapter.countEvents),
                    ReadOnlyFlow(fragment.cartControlAdapter.countEvents),
                )
            }

            // Favorite and notify events start from the view model's flow instead of a fragment
            // flow.
            8 -> {
                return Flows.merge(
                    fragment.detailViewModel.favoriteEvents,
                    fragment.itemAdapter.getFavoriteEvents().toStateFlow(),
                    fragment.summaryAdapter.favoriteEvents.toStateFlow(),
                    fragment.cartControlAdapter.favoriteEvents.toStateFlow(),
                )
            }

            9 -> {
                return Flows.merge(
                    fragment.detailViewModel.notifyEvents,
                    fragment.itemAdapter.notifyEvents.toStateFlow(),
                    fragment.summaryAdapter.notifyEvents.toStateFlow(),
                    fragment.cartControlAdapter.notifyEvents.toStateFlow(),
                )
            }

            // Share and link events come from the item adapter alone.
            10 -> {
                return fragment.itemAdapter.shareEvents.toStateFlow()
            }

            11 -> {
                return fragment.itemAdapter.linkEvents.toStateFlow()
            }

            // Reads viewLifecycleOwner, which Fragment throws for while its view does not exist,
            // so this index must be resolved after the view is created. The getString calls in the
            // sections likewise need the fragment attached.
            12 -> {
                return ItemDetailsAdapter(
                    fragment.adapterCallbacks,
                    fragment.viewLifecycleOwner.lifecycle,
                    fragment.getBinding
                )
            }

            else -> {
                // Banner placed at the bottom; bannerConfig is read once here, so this instance
                // does not see later changes.
                return TextState(
                    true,
                    false,
                    BannerVisibilityState.POSITION_ON_BOTTOM,
                    fragment.bannerConfig.value
                )
            }
        }
    }
}
