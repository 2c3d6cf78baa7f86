package app.common

import com.cyroren.pz.databinding.FragmentOrderedItemsBinding
import kotlin.coroutines.Continuation

/**
 * The ordered-items search bar's button beside the field (OrderedItemsFragment, kind 20): empties
 * the search field, whose text watcher then lists every ordered item again.
 */
class OrderedItemsCollectorSort(
    private val binding: FragmentOrderedItemsBinding,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (Unit) -> Unit {

    override suspend fun invoke(click: Unit) {
        binding.searchInput.setText("")
    }
}
