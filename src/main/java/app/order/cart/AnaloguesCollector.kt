/*
 * Publishes an order-check store into the view model's resource state after loading analogues for
 * unavailable items and attaching each item's list from analoguesById; null passes straight
 * through.
 */
package app.order.cart

import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.FlowCollector

class AnaloguesCollector(
    val viewModel: CheckOrderViewModel
) :
    FlowCollector<OrderCheckResponseStore?> {
    override suspend fun emit(value: OrderCheckResponseStore?) {
        if (value != null) {
            viewModel.loadAnalogues(value)
            value.items?.forEach { item ->
                item.analogues = viewModel.analoguesById[item.id]
            }
        }
        viewModel.resourceState.value = Resource.success(value)
    }

}
