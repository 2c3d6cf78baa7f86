package app.checkout

import androidx.viewbinding.ViewBinding
import app.home2.HomeFragment
import com.cyroren.pz.databinding.FragmentHomeBinding
import kotlin.coroutines.Continuation

/**
 * Actions on a screen and its binding, run on each value of the flow they are given. Kind 5 is the
 * home screen's pull-to-refresh: every paged list of the screen reloads, the view model's trigger
 * rebuilds the specials pager, and the spinner stops (the lists show their own loading).
 */
class BindingAction(
    private val kind: Int,
    private val completion: Continuation<*>?,
    private val binding: ViewBinding,
    private val fragment: Any
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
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
            else -> throw IllegalStateException("BindingAction: no branch for kind $kind")
        }
    }
}
