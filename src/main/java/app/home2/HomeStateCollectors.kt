package app.home2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.paging.PagingData
import app.bookmarks.ActionClickListener
import app.section.BasePagingAdapter
import app.ui.ContextUtils
import app.ui.UiUtils
import com.cyroren.pz.R
import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.valueobject.AppMessage
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.OfferSpecialsTab
import com.cyroren.pz.valueobject.Resource
import com.cyroren.pz.valueobject.UnreadCount
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The home screen's state collectors, one per HomeViewModel state, each launched by HomeFragment
 * in its view lifecycle scope. A collector receives values only while the view is at least
 * STARTED and starts again on the next start, and hands each value to the part of the screen it
 * fills.
 */
abstract class HomeLifecycleCollector(
    private val flow: Flow<*>,
    private val owner: LifecycleOwner,
    protected val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect { onValue(it) }
    }

    protected abstract fun onValue(value: Any?)

    /** A paging state: a null page empties the section instead of keeping the old rows. */
    protected fun submitPage(adapter: BasePagingAdapter, value: Any?) {
        adapter.submitData(fragment.viewLifecycleOwner.lifecycle, value as PagingData<*>? ?: PagingData.empty<Any>())
    }
}

/** The items of the selected specials tab (HomeViewModel.specialsItems) into the search results list. */
class NavigationEventsCollector(flow: Flow<*>, owner: LifecycleOwner, completion: Continuation<*>?, fragment: HomeFragment) :
    HomeLifecycleCollector(flow, owner, fragment) {

    override fun onValue(value: Any?) {
        val resource = value as Resource<*>
        val section = fragment.extrasSection
        when (resource.status) {
            // While loading, the state row shows and the list is cleared.
            Resource.Status.LOADING -> {
                section.setShown(true, false)
                section.showLoading()
                fragment.searchResultsAdapter.submitList(emptyList<Any>(), null)
            }
            Resource.Status.SUCCESS -> {
                section.hideLoading()
                section.setShown(false, false)
                fragment.searchResultsAdapter.submitList((resource.data as BaseListResponse<*>?)?.list, null)
            }
            // The list is cleared; the error text shows only when the error is known.
            Resource.Status.ERROR -> {
                fragment.searchResultsAdapter.submitList(emptyList<Any>(), null)
                section.hideLoading()
                resource.error?.let { section.showError(UiUtils.getErrorDescription(it, fragment.requireContext())) }
            }
        }
    }
}

/** The pager the view model rebuilds from its trigger (HomeViewModel.errorState) into the seasonal list. */
class ErrorEventsCollector(flow: Flow<*>, owner: LifecycleOwner, completion: Continuation<*>?, fragment: HomeFragment) :
    HomeLifecycleCollector(flow, owner, fragment) {

    override fun onValue(value: Any?) = submitPage(fragment.bestsellersAdapter, value)
}

/** The items block's list name (HomeViewModel.cartTotalsState) as the title above the items; no name hides it. */
class CartCountCollector(flow: Flow<*>, owner: LifecycleOwner, completion: Continuation<*>?, fragment: HomeFragment) :
    HomeLifecycleCollector(flow, owner, fragment) {

    override fun onValue(value: Any?) {
        val listName = value as String?
        val header = fragment.bottomHeader
        header.setItem(listName.orEmpty())
        header.setShown(!listName.isNullOrEmpty(), false)
    }
}

/** The unread notifications count (HomeViewModel.checkedState) on the badge; 0 or less hides it. */
class NotificationsCollector(flow: Flow<*>, owner: LifecycleOwner, completion: Continuation<*>?, fragment: HomeFragment) :
    HomeLifecycleCollector(flow, owner, fragment) {

    override fun onValue(value: Any?) {
        // Missing data counts as 0.
        val count = ((value as Resource<*>).data as UnreadCount?)?.unreadCount ?: 0
        val badge = fragment.badgeDrawable
        badge.isVisible = count > 0
        if (count > 0) {
            badge.number = count
        }
    }
}

/** The client (HomeViewModel.accountState): notifications and bonuses show only with client data. */
class UserStateCollector(flow: Flow<*>, owner: LifecycleOwner, completion: Continuation<*>?, fragment: HomeFragment) :
    HomeLifecycleCollector(flow, owner, fragment) {

    override fun onValue(value: Any?) {
        val client = (value as Resource<*>).data as Client?
        val binding = fragment.viewBinding
        binding.notifications.visibility = if (client != null) View.VISIBLE else View.GONE
        binding.bonuses.visibility = if (client != null) View.VISIBLE else View.GONE
        val bonuses = binding.bonuses
        // The bonus number and its end padding show only with a card.
        if (client?.barcode != null) {
            bonuses.text = client.bonuses.toInt().toString()
            bonuses.setPadding(bonuses.paddingLeft, bonuses.paddingTop, ContextUtils.dpToPx(10), bonuses.paddingBottom)
        } else {
            bonuses.text = null
            bonuses.setPadding(bonuses.paddingLeft, bonuses.paddingTop, 0, bonuses.paddingBottom)
        }
    }
}

/** The home banners pager (HomeViewModel.bannersState) into the banners list. */
class BannersCollector(flow: Flow<*>, owner: LifecycleOwner, completion: Continuation<*>?, fragment: HomeFragment) :
    HomeLifecycleCollector(flow, owner, fragment) {

    override fun onValue(value: Any?) = submitPage(fragment.promotionsAdapter, value)
}

/** The city's stories (HomeViewModel.storiesState) into the stories strip; loading and errors keep the shown ones. */
class StoriesCollector(flow: Flow<*>, owner: LifecycleOwner, completion: Continuation<*>?, fragment: HomeFragment) :
    HomeLifecycleCollector(flow, owner, fragment) {

    override fun onValue(value: Any?) {
        val resource = value as Resource<*>
        if (resource.isSucceed) {
            fragment.categoriesAdapter.setItem(resource.data)
        }
    }
}

/**
 * The specials tabs (HomeViewModel.specialsState) into the tabs strip. When the selected tab is
 * not among them, or none is selected, the first tab is selected; no tabs, or an error, hides the
 * strip.
 */
class PromotionsCollector(flow: Flow<*>, owner: LifecycleOwner, completion: Continuation<*>?, fragment: HomeFragment) :
    HomeLifecycleCollector(flow, owner, fragment) {

    override fun onValue(value: Any?) {
        val resource = value as Resource<*>
        val tabsStrip = fragment.promoBlocksAdapter
        when (resource.status) {
            Resource.Status.LOADING -> Unit
            Resource.Status.SUCCESS -> {
                val tabs = (resource.data as List<OfferSpecialsTab>?) ?: emptyList()
                val viewModel = fragment.sectionViewModel()
                val selectedId = viewModel.selectedTab.value?.id
                if (tabs.none { it.id == selectedId } && tabs.isNotEmpty()) {
                    viewModel.loadingState.value = tabs.first()
                }
                tabsStrip.tabs = tabs
                // The whole strip is the single row at position 0.
                tabsStrip.notifyItemChanged(0)
                tabsStrip.setShown(tabs.isNotEmpty(), false)
            }
            Resource.Status.ERROR -> tabsStrip.setShown(false, false)
        }
    }
}

/** The specials pager (HomeViewModel.specialsTabs) into the specials list. */
class DialogEventsCollector(flow: Flow<*>, owner: LifecycleOwner, completion: Continuation<*>?, fragment: HomeFragment) :
    HomeLifecycleCollector(flow, owner, fragment) {

    override fun onValue(value: Any?) = submitPage(fragment.recentlyViewedAdapter, value)
}

/** The news pager (HomeViewModel.newsState) into the news list. */
class OpenUrlCollector(flow: Flow<*>, owner: LifecycleOwner, completion: Continuation<*>?, fragment: HomeFragment) :
    HomeLifecycleCollector(flow, owner, fragment) {

    override fun onValue(value: Any?) = submitPage(fragment.historyAdapter, value)
}

/** The catalog's main groups (HomeViewModel.mainScreenState): a non-empty list is shown, none hides the row. */
class CatalogCollector(flow: Flow<*>, owner: LifecycleOwner, completion: Continuation<*>?, fragment: HomeFragment) :
    HomeLifecycleCollector(flow, owner, fragment) {

    override fun onValue(value: Any?) {
        val resource = value as Resource<*>
        // Loading and errors leave the row as it is.
        if (resource.isSucceed) {
            val groups = resource.data as List<*>?
            if (!groups.isNullOrEmpty()) {
                fragment.catalogAdapter.submitList(groups, null)
                fragment.promoList.setShown(true, false)
            } else {
                fragment.promoList.setShown(false, false)
            }
        }
    }
}

/** The articles pager (HomeViewModel.articlesState) into the articles list. */
class RecommendationsCollector(flow: Flow<*>, owner: LifecycleOwner, completion: Continuation<*>?, fragment: HomeFragment) :
    HomeLifecycleCollector(flow, owner, fragment) {

    override fun onValue(value: Any?) = submitPage(fragment.recommendedAdapter, value)
}

/** The selected specials tab (HomeViewModel.loadingState): the tabs strip marks it checked. */
class LoadingCollector(flow: Flow<*>, owner: LifecycleOwner, completion: Continuation<*>?, fragment: HomeFragment) :
    HomeLifecycleCollector(flow, owner, fragment) {

    override fun onValue(value: Any?) {
        val selected = value as OfferSpecialsTab?
        val tabsStrip = fragment.promoBlocksAdapter
        tabsStrip.tabs.forEach { it.isChecked = it.id == selected?.id }
        tabsStrip.notifyItemChanged(0)
    }
}

/** The items block pager (HomeViewModel.cartItemsState) into the items list at the bottom. */
class RefreshCollector(flow: Flow<*>, owner: LifecycleOwner, completion: Continuation<*>?, fragment: HomeFragment) :
    HomeLifecycleCollector(flow, owner, fragment) {

    override fun onValue(value: Any?) = submitPage(fragment.itemsFooterAdapter, value)
}

/**
 * The city's app message (HomeViewModel.regionState) in the message banner. Only a loaded
 * message shows it; "important" and "info" messages get red and green colours, and the button
 * shows only with a link.
 */
class LocationCollector(flow: Flow<*>, owner: LifecycleOwner, completion: Continuation<*>?, fragment: HomeFragment) :
    HomeLifecycleCollector(flow, owner, fragment) {

    override fun onValue(value: Any?) {
        val resource = value as Resource<*>
        val message = resource.data as AppMessage?
        val binding = fragment.viewBinding
        if (!resource.isSucceed || message == null) {
            binding.messageContainer.visibility = View.GONE
            return
        }
        binding.messageContainer.visibility = View.VISIBLE
        val context = fragment.requireContext()
        when (message.type) {
            "important" -> {
                binding.messageContainer.background = ContextCompat.getDrawable(context, R.drawable.bg_message_red)
                binding.messageIcon.setImageResource(R.drawable.ic_message_alert_red)
                binding.messageButton.background = ContextCompat.getDrawable(context, R.drawable.bg_message_button_red)
                binding.messageButton.setTextColor(ContextCompat.getColor(context, R.color.red_text_color))
            }
            "info" -> {
                binding.messageContainer.background = ContextCompat.getDrawable(context, R.drawable.bg_message_green)
                binding.messageIcon.setImageResource(R.drawable.ic_message_alert_green)
                binding.messageButton.background = ContextCompat.getDrawable(context, R.drawable.bg_message_button_green)
                binding.messageButton.setTextColor(ContextCompat.getColor(context, R.color.green_text_color))
            }
        }
        if (message.title.isNullOrEmpty()) {
            binding.messageTitle.visibility = View.GONE
        } else {
            binding.messageTitle.text = message.title
            binding.messageTitle.visibility = View.VISIBLE
        }
        binding.messageText.text = message.text
        if (message.button?.link != null) {
            binding.messageButton.visibility = View.VISIBLE
            binding.messageButton.text = message.button.text
            binding.messageButton.setOnClickListener(ActionClickListener(5, fragment, message))
        } else {
            binding.messageButton.visibility = View.GONE
        }
    }
}
