/*
 * Runs the two stages of the order check pipeline by index. Index 0 turns a location into check
 * results and reruns them on each is-today change. Any other index filters a loaded resource by
 * the search query.
 */
package app.checkout2

import android.location.Location
import app.data2.ResourceFilter
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class OrderCheckFlowCollector(
    private val viewModel: OrderCheckViewModel,
    private val index: Int
) {

    suspend fun invoke(collector: FlowCollector<Resource<*>>, value: Any?) {
        when (index) {
            // The sort is read as its current value, not collected, so only a new location or
            // is-today value reruns the check.
            0 -> {
                val location = value as Location?
                collector.emitAll(
                    viewModel.isTodayFlow.transformLatest<Boolean, Resource<*>> { isToday ->
                        viewModel.orderCheckCoroutine(this as FlowCollector<Any?>, viewModel.sortFlow.value, location, isToday, false)
                    }
                )
            }

            else -> {
                val resource = value as Resource<*>
                // If a newer resource has already cancelled this stage, it stops here before
                // subscribing to the query.
                currentCoroutineContext().ensureActive()
                viewModel.queryFlow.collect(ResourceFilter(collector, resource, viewModel))
            }
        }
    }

}
