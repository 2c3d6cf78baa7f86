package app.map

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects one of the stores view model flows into the map fragment, picked by [type].
 */
internal class StoresCollector(private val fragment: StoresMapFragment, private val type: Int) {
    suspend fun collect() {
        val viewModel = fragment.viewModel
        when (type) {
            // collectLatest cancels an unfinished applyStoreResult when a newer result arrives, so
            // only the latest store list is applied.
            0 -> viewModel.combinedStores.collectLatest { fragment.applyStoreResult(it) }
            1 -> viewModel.sharedEvents.collect(StoreStateCollector(fragment, 0))
            2 -> viewModel.cityStores.collect(StoreStateCollector(fragment, 1))
            else -> viewModel.orderState.collect(StoreStateCollector(fragment, 2))
        }
    }
}
