/*
 * Routes home screen events to navigation, popups, section visibility and ad tracking, with the
 * branch chosen by the classId fixed at construction. Each instance is a suspend callback that
 * takes Any?, and each branch casts the value to the type it expects, so a value of any other type
 * throws ClassCastException. Branch 11 creates a second instance with classId 10 and hands it to
 * account sync, so the String result of that sync comes back through this same class and opens the
 * profile screen.
 */
package app.home2

import app.security.SecurityUtils
import android.accounts.AccountManager
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.articledetail.ArticleDetailFragment
import app.cart2.ScreenFactory
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.analytics.sendNavigationEvent
import com.cyroren.pz.valueobject.Adriver
import com.cyroren.pz.valueobject.AnList
import com.cyroren.pz.valueobject.Article
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.HomeBanner
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.MainGroup
import com.cyroren.pz.valueobject.News
import com.cyroren.pz.valueobject.OfferSpecialsTab
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.Seasonal
import com.cyroren.pz.valueobject.Special
import app.account.launchAccountSync
import com.cyroren.pz.valueobject.Erid
import kotlinx.coroutines.launch
import app.ui.newsdetail.NewsDetailFragment
import app.offers.OffersSpecialsFragment
import app.filter.SeasonalDetailFragment
import app.binding.SpecialDetailsFragment
import app.ui4.UiElement
import app.ui.UiUtils
import app.ui.handleDeeplink

class HomeEventsLambda(val classId: Int, val fragment: HomeFragment) : suspend (Any?) -> Unit {

    /**
     * Needed for the generic casts: Pair<*, Erid> here, and the cast of a new instance to suspend
     * (String?) -> Unit, which works because invoke accepts any value.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                AnUtils.trackEvent(UiElement.uiItem017)
                fragment.navigate(SpecialDetailsFragment.newSpecialFragment((value as Special).id))
            }
            // Three event ids share the Erid popup; only the second element of the pair is typed,
            // as Erid.
            1, 9, 14 -> {
                UiUtils.showEridPopup(fragment.requireContext(), fragment.viewLifecycleOwner, value as Pair<*, Erid>)
            }
            2 -> {
                fragment.navigate(ArticleDetailFragment.newInstance((value as Article).id))
            }
            3 -> {
                // Visibility changes only once refresh is NotLoading; Loading and Error keep
                // whatever was last shown. The list and its header hide only when appending has
                // reached the end and the adapter holds no items, as after an empty first page; a
                // single item keeps both shown.
                val states = value as CombinedLoadStates
                val title = fragment.recommendedHeader
                val section = fragment.recommendedList
                when (states.refresh) {
                    is LoadState.Loading -> Unit
                    is LoadState.NotLoading -> {
                        if (states.append.endOfPaginationReached && fragment.recommendedAdapter.itemCount == 0) {
                            section.setShown(false, false)
                            title.setShown(false, false)
                        } else {
                            section.setShown(true, false)
                            title.setShown(true, false)
                        }
                    }
                    is LoadState.Error -> Unit
                }
            }
            4 -> {
                fragment.navigate(NewsDetailFragment.newNewsDetailFragment((value as News).id))
            }
            5 -> {
                // Same rule as branch 3, applied to the bestsellers header and list, with the
                // adapter count tested below.
                val states = value as CombinedLoadStates
                val title = fragment.bestsellersHeader
                val section = fragment.bestsellersList
                when (states.refresh) {
                    is LoadState.Loading -> Unit
                    is LoadState.NotLoading -> {
                        if (states.append.endOfPaginationReached && fragment.historyAdapter.itemCount == 0) {
                            section.setShown(false, false)
                            title.setShown(false, false)
                        } else {
                            section.setShown(true, false)
                            title.setShown(true, false)
                        }
                    }
                    is LoadState.Error -> Unit
                }
            }
            6 -> {
                // Only one view is toggled here, by the same NotLoading rule as the branches
                // above.
                val states = value as CombinedLoadStates
                val title = fragment.historyList
                when (states.refresh) {
                    is LoadState.Loading -> Unit
                    is LoadState.NotLoading -> {
                        if (states.append.endOfPaginationReached && fragment.bestsellersAdapter.itemCount == 0) {
                            title.setShown(false, false)
                        } else {
                            title.setShown(true, false)
                        }
                    }
                    is LoadState.Error -> Unit
                }
            }
            7 -> {
                fragment.sendNavigationEvent()
                val item = value as Item
                val id = item.id
                val name = item.name
                val selectedTab = fragment.viewModel.selectedTab
                // The AnList is always built but passed on only when a tab is selected; with no
                // tab its id would read "null" and its name would be empty.
                val anList = AnList(selectedTab.value?.id.toString(), selectedTab.value?.name ?: "")
                val list = if (selectedTab.value != null) anList else null
                fragment.navigate(ScreenFactory.newInstance(id, name, list, "Home"))
            }
            8 -> {
                val code = (value as Seasonal).code
                fragment.navigate(SeasonalDetailFragment().apply {
                    arguments = bundleOf("arg_code" to code)
                })
            }
            10 -> {
                // Branch 11 passes an instance with this id as the account-sync callback; a null
                // result opens nothing.
                val result = value as String?
                if (result != null) {
                    fragment.navigate(ScreenFactory.newProfileFragment(result, null))
                }
            }
            11 -> {
                // A missing Resource data or client gives a null barcode, which is treated like an
                // empty one: both start account sync instead of opening the screen.
                val client = (value as Resource<*>).data as Client?
                val barcode = client?.barcode
                if (!barcode.isNullOrEmpty()) {
                    AnUtils.trackEvent(UiElement.uiItem014)
                    fragment.navigate(ScreenFactory.newEmptyFragment())
                } else {
                    val manager = AccountManager.get(fragment.requireActivity())
                    // The sync result arrives later through a new instance with classId 10, tied
                    // to the view lifecycle owner.
                    manager.launchAccountSync(fragment.viewLifecycleOwner, HomeEventsLambda(10, fragment) as suspend (String?) -> Unit)
                }
            }
            12 -> {
                val tab = value as OfferSpecialsTab
                fragment.navigate(SecurityUtils.newTabFragment(tab.id, tab.name, tab.isOffer))
            }
            13 -> {
                val banner = value as HomeBanner
                // A deeplink takes priority; item and special ids are checked only when there is
                // none, and the item id comes first.
                if (!banner.deeplink.isNullOrEmpty()) {
                    UiUtils.handleDeeplink(fragment, banner.deeplink)
                } else {
                    val itemId = banner.itemId
                    val specialId = banner.specialId
                    // A zero id counts as missing
                    if (itemId != null && itemId != 0L) {
                        fragment.navigate(ScreenFactory.newInstance(itemId, source = "Home"))
                    } else if (specialId != null && specialId != 0L) {
                        fragment.navigate(SpecialDetailsFragment.newSpecialFragment(specialId))
                    }
                }
                // The click link is tracked whatever the branch above did, even when nothing was
                // opened, and it runs in the view model's scope, not in this call.
                banner.adriver?.clickLink?.let { clickLink ->
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch { viewModel.adRiverRepository.track(clickLink) }
                }
            }
            15 -> {
                (value as Adriver).showLink?.let { showLink ->
                    val viewModel = fragment.viewModel
                    // Impression tracking for an ad; nothing happens when there is no show link.
                    viewModel.viewModelScope.launch { viewModel.adRiverRepository.track(showLink) }
                }
            }
            16 -> {
                // Load states of this list need no handling
                Unit
            }
            else -> {
                // Every classId not listed above ends here and expects a MainGroup.
                UiUtils.handleDeeplink(fragment, (value as MainGroup).link)
            }
        }
    }
}
