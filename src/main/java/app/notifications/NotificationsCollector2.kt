/*
 * Reacts to two streams from the notifications list: clicked notifications and the paging
 * adapter's combined load states. emit first marks the clicked notification as read, passing the
 * currently checked filters. It then maps the notification's screenType and screenId onto a
 * fragment to navigate to, an activity to start, or a bottom tab to select. onLoadStates switches
 * the load-state footer and the settings menu item according to the refresh state. Both methods
 * read their adapters and view model from the fragment given at construction.
 */
package app.notifications

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.analogs.AnalogsFragment
import app.articledetail.ArticleDetailFragment as ArticleFragment
import app.search2.ArticlesFragment
import groups.GroupsFragment as CatalogFragment
import app.comments.FeedbackFragment
import app.faq.FaqFragment
import app.itemdetails.ItemDetailsFragment
import app.ui.upload.NewsFragment
import app.ui.newsdetail.NewsDetailFragment as NewsDetailsFragment
import ui.order_details.OrderDetailFragment as OrderDetailsFragment
import ui.orders.OrdersFragment
import app.items.viewmodel.ItemsFragment as ProductsFragment
import com.cyroren.pz.ui.promo.PromoActivity
import app.binding.SpecialDetailsFragment
import app.specials.SpecialsFragment
import app.security.SecurityUtils
import app.ui.getErrorDescription as errorDescription
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Notification

internal class NotificationsCollector2(private val fragment: NotificationsFragment) {

    /**
     * checkedFilters is null rather than an empty list when no filter after the first entry is
     * checked. An empty or unknown screenType only marks the notification read.
     */
    suspend fun emit(value: Notification) {
        // The first entry of the filter list is skipped
        val checkedFilters = fragment.filtersAdapter.flow
            .drop(1)
            .filter { it.checked }
            .takeIf { it.isNotEmpty() }
        // The notification is marked read before any navigation, whatever the screenType turns out
        // to be.
        fragment.viewModel.mapNotification(value.id, true, checkedFilters)
        val screenType = value.screenType
        val screenId = value.screenId
        if (screenType?.isNotEmpty() == true) {
            // A screenId that is missing or not a Long, such as "abc", gives null. In that case
            // specials, news, articles, items and orders fall back to their list screens, while
            // branches that need an id do nothing.
            val screenObjId = screenId?.toLongOrNull()
            when (screenType) {
                "specials" -> {
                    val fragment = if (screenObjId == null) {
                        SpecialsFragment()
                    } else {
                        SpecialDetailsFragment.newSpecialFragment(screenObjId)
                    }
                    this.fragment.navigate(fragment)
                }
                "rate_order" -> {
                    if (screenObjId != null) {
                        val fragment = OrderDetailsFragment.newInstance(screenObjId, false, false)
                        this.fragment.navigate(fragment)
                    }
                }
                "feedback" -> {
                    this.fragment.navigate(FeedbackFragment())
                }
                "analogues" -> {
                    if (screenObjId != null) {
                        val fragment = AnalogsFragment.newInstance(screenObjId)
                        this.fragment.navigate(fragment)
                    }
                }
                "news" -> {
                    val fragment = if (screenObjId == null) {
                        NewsFragment()
                    } else {
                        NewsDetailsFragment.newNewsDetailFragment(screenObjId)
                    }
                    this.fragment.navigate(fragment)
                }
                "articles" -> {
                    val fragment = if (screenObjId == null) {
                        ArticlesFragment()
                    } else {
                        ArticleFragment.newInstance(screenObjId)
                    }
                    this.fragment.navigate(fragment)
                }
                "items" -> {
                    val fragment = if (screenObjId == null) {
                        CatalogFragment()
                    } else {
                        ItemDetailsFragment.newInstance(screenObjId, source = "Notifications")
                    }
                    this.fragment.navigate(fragment)
                }
                "specials-tabs" -> {
                    // Like rate_order and analogues, this branch needs a numeric id and otherwise
                    // does nothing.
                    if (screenObjId != null) {
                        val fragment = SecurityUtils.newTabFragment(screenObjId, "", false)
                        this.fragment.navigate(fragment)
                    }
                }
                "orders" -> {
                    val fragment = if (screenObjId == null) {
                        OrdersFragment()
                    } else {
                        OrderDetailsFragment.newInstance(screenObjId, false)
                    }
                    this.fragment.navigate(fragment)
                }
                "reclame" -> {
                    // This branch starts a separate activity instead of navigating inside the
                    // fragment, and passes the id back as a string.
                    if (screenObjId != null) {
                        val context = this.fragment.requireContext()
                        this.fragment.startActivity(PromoActivity.newIntent(context, screenObjId.toString()))
                    }
                }
                "questions" -> {
                    val fragment = FaqFragment()
                    this.fragment.navigate(fragment)
                }
                "cart" -> {
                    // cart and main switch the bottom tab instead of pushing a new screen.
                    fragment.selectTab(R.id.nav_cart)
                }
                "main" -> {
                    fragment.selectTab(R.id.nav_main)
                }
                "groups" -> {
                    // The raw screenId is used here, not screenObjId. For "sale-123", the first
                    // regex matches and the lookbehind finds "123", which becomes groupId 123.
                    // "tools" is passed on as a groupCode. Both "123" (no dash) and "sale-12x3"
                    // end in a digit but have no dash directly before the final digits, so nothing
                    // happens.
                    if (!screenId.isNullOrEmpty()) {
                        // An id ending with digits carries the group id after the last dash
                        if (Regex(".*\\d$").matches(screenId)) {
                            val groupId = Regex("(?<=-)\\d+$").find(screenId)?.value
                            if (groupId != null) {
                                this.fragment.navigate(ProductsFragment.newInstance(groupId = groupId.toLong()))
                            }
                        } else {
                            val fragment = ProductsFragment.newInstance(
                                groupCode = screenId)
                            this.fragment.navigate(fragment)
                        }
                    }
                }
                "function" -> {
                    // function and brands need a numeric id, which is passed as functionId or
                    // brandId.
                    screenObjId?.let {
                        val fragment = ProductsFragment.newInstance(
                            functionId = it)
                        this.fragment.navigate(fragment)
                    }
                }
                "brands" -> {
                    screenObjId?.let {
                        val fragment = ProductsFragment.newInstance(
                            brandId = it)
                        this.fragment.navigate(fragment)
                    }

                }
            }
        }
    }

    /**
     * Only the refresh state is examined. The settings item stays hidden except when a load has
     * finished and the list has content. The ?. skips the item while the menu has not been created
     * yet.
     */
    suspend fun onLoadStates(value: CombinedLoadStates) {
        when (val refresh = value.refresh) {
            is LoadState.Error -> {
                fragment.settingsMenuItem?.isVisible = false
                fragment.loadStateFooter.showMessage(refresh.error.errorDescription(fragment.requireContext()))
            }
            is LoadState.Loading -> {
                fragment.loadStateFooter.showEmpty()
                fragment.settingsMenuItem?.isVisible = false
            }
            is LoadState.NotLoading -> {
                // The empty state is shown only when appending is finished and the differ holds no
                // items. A load that finishes with zero items but more pages still possible shows
                // the settings item and hides the footer.
                if (value.append.endOfPaginationReached
                    && fragment.pagingAdapter.differ.itemCount == 0) {
                    fragment.loadStateFooter.showText()
                    fragment.settingsMenuItem?.isVisible = false
                } else {
                    fragment.loadStateFooter.hide()
                    fragment.settingsMenuItem?.isVisible = true
                }
            }
        }
    }
}
