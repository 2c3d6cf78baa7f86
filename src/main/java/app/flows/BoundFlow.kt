package app.flows

import app.ui.DispatchingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over [upstream] bound to one object, [captured]; [case] picks what is done with each
 * value, by the DispatchingCollector kind it is handed to:
 * - 3: runs [captured] (a suspend action) on each value, then passes the value on (onEach);
 * - 4: builds the home banners pager for each city from [captured] (a CityDataSource);
 * - 12: emits the HomeFragment's ([captured]) current view model state for each value;
 * - 13: builds a new pager from [captured] (the specials pager factory) for each value;
 * - 14: builds the items block pager for each city from [captured] (an ItemsRepository).
 */
class BoundFlow(
    private val upstream: Flow<*>,
    private val captured: Any?,
    private val case: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val kind = when (case) {
            3 -> 3
            4 -> 6
            12 -> 7
            13 -> 8
            else -> 9
        }
        upstream.collect(DispatchingCollector(collector, captured, kind))
    }
}
