/*
 * Gates unit click events before they reach the wrapped collector, so each emit is passed on only
 * when the fragment has something for that control to act on, with the check chosen by type.
 */
package app.items2

import com.cyroren.pz.api.base.Meta
import kotlinx.coroutines.flow.FlowCollector

class ItemsFilterFlow(
    private val source: FlowCollector<Unit>,
    private val fragment: ItemsFragment,
    private val type: Int
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        when(type) {
            // Types 0 and 1 both need the selection controller's current snapshot to hold at least
            // one entry, so clicks on an empty list are dropped.
            0 -> if (!fragment.selectionController.differ.snapshot().isEmpty()) {
                source.emit(value)
            }

            1 -> if (!fragment.selectionController.differ.snapshot().isEmpty()) {
                source.emit(value)
            }

            2 -> {
                // A null stores state, null sorts or an empty sort list all drop the event; the
                // other types apply the same rule to filter facets.
                val sorts = (fragment.sectionViewModel.storesState.value as Meta?)?.sorts
                if (!sorts.isNullOrEmpty()) {
                    source.emit(value)
                }
            }

            else -> {
                val filters = (fragment.sectionViewModel.storesState.value as Meta?)?.filterFacets
                if (!filters.isNullOrEmpty()) {
                    source.emit(value)
                }
            }
        }
    }
}
