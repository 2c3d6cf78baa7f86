package app.search

import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.flow.emptyFlow

/**
 * The search screen's own lazies, by kind: 0 the fast items' clicks, 1 their quantity changes, 2
 * their limit errors (the fast items have no quantity control, so there are none), 3 the history
 * header, 4 the view model factory, 5 the suggestion list under the history header, 6 a second
 * history header, which stays hidden: the fast suggestions show under no title.
 */
internal class DelegateProvider(private val fragment: SearchFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> fragment.searchItemsSection().clickFlow
        1 -> fragment.searchItemsSection().debouncedQuantityFlow
        2 -> emptyFlow<Item>()
        3 -> HeaderHistorySection()
        // The view model lives in the activity's store, so its saved state is the activity's.
        4 -> fragment.factory!!.create(fragment.requireActivity(), null)
        5 -> SuggestionSection()
        6 -> HeaderHistorySection().apply { setShown(false, false) }
        else -> throw IllegalArgumentException("no search screen lazy of kind $kind")
    }
}
