package favorites

import kotlinx.coroutines.flow.FlowCollector

/** Puts each value into the state's [FavoritesState.shown]. */
class FavoritesCollector(private val state: FavoritesState) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.shown = value
    }
}
