package app.checkout

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding2.SearchListBinding
import app.home2.HomeFragment
import app.items.viewmodel.ItemsFragment
import app.search.SearchFragment
import app.ui.shell.StateSink
import app.ui4.UiElement
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.analytics.logSearchTapSearchBarGoods
import com.cyroren.pz.databinding.FragmentHomeBinding
import com.cyroren.pz.databinding.GroupsFragmentBinding
import kotlin.coroutines.Continuation

/**
 * Actions on a screen and its binding, run on each value of the flow they are given. Kind 5 is the
 * home screen's pull-to-refresh: every paged list of the screen reloads, the view model's trigger
 * rebuilds the specials pager, and the spinner stops (the lists show their own loading). Kind 6 is
 * the catalog list's search field. Kind 4 is the catalog tab's search field, which opens the search.
 */
class BindingAction(
    private val kind: Int,
    private val completion: Continuation<*>?,
    private val binding: ViewBinding,
    private val fragment: Any
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            // The catalog tab's search field: when it gets focus, the focus is given up and the
            // search screen opens.
            4 -> {
                if (value as Boolean) {
                    val h0 = binding as GroupsFragmentBinding
                    h0.searchInput.clearFocus()
                    AnUtils.trackEvent(UiElement.uiItem007)
                    logSearchTapSearchBarGoods("Groups")
                    val view = fragment as StateSink
                    val b = SearchFragment.newInstance()
                    view.navigate(b)
                }
            }
            5 -> {
                val home = fragment as HomeFragment
                home.promotionsAdapter.refresh()
                home.bestsellersAdapter.refresh()
                home.recentlyViewedAdapter.refresh()
                home.recommendedAdapter.refresh()
                home.historyAdapter.refresh()
                home.itemsFooterAdapter.refresh()
                home.sectionViewModel().errorBus.tryEmit(Unit)
                (binding as FragmentHomeBinding).swipeRefresh.isRefreshing = false
            }
            // The catalog list's search field: the clear icon shows while the field holds text, and
            // the text becomes the list's query (as the other catalog list's SearchTextWatcher 0).
            6 -> {
                val text = value?.toString().orEmpty()
                (binding as SearchListBinding).clear.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                (fragment as ItemsFragment).sectionViewModel().query.value = text
            }
            else -> throw IllegalStateException("BindingAction: no branch for kind $kind")
        }
    }
}
