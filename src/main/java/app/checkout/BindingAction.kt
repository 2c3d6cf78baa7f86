package app.checkout

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding2.SearchListBinding
import app.home2.HomeFragment
import app.items.viewmodel.ItemsFragment
import app.ui.ContextUtils
import com.cyroren.pz.databinding.FragmentHomeBinding
import com.cyroren.pz.databinding.GroupsFragmentBinding
import kotlin.coroutines.Continuation

/**
 * Actions on a screen and its binding, run on each value of the flow they are given. Kind 5 is the
 * home screen's pull-to-refresh: every paged list of the screen reloads, the view model's trigger
 * rebuilds the specials pager, and the spinner stops (the lists show their own loading). Kind 6 is
 * the catalog list's search field. Kind 4 is the catalog tab's search field.
 */
class BindingAction(
    private val kind: Int,
    private val completion: Continuation<*>?,
    private val binding: ViewBinding,
    private val fragment: Any
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            // The catalog tab's search field: the microphone shows only for an empty field where
            // voice input is available (as the search screen's SearchQueryCoroutine).
            4 -> {
                val text = value?.toString().orEmpty()
                val groups = binding as GroupsFragmentBinding
                groups.voiceButton.visibility =
                    if (text.isEmpty() && ContextUtils.isVoiceInputAvailable(groups.root.context)) View.VISIBLE else View.GONE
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
