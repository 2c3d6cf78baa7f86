/*
 * Mirrors the loading and error states of a resource into the view model's resource state, each
 * carrying the given store as data; any other state leaves it unchanged.
 */
package app.order.cart

import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.cyroren.pz.valueobject.Resource

internal class ResourceStateEmitter(
    private val viewModel: CheckOrderViewModel,
    private val store: OrderCheckResponseStore
) : suspend (Resource<*>) -> Unit {

    override suspend fun invoke(resource: Resource<*>) {
        val stateFlow = viewModel.resourceState
        
        if (resource.isLoading) {
            stateFlow.value = Resource.Companion.loading(store)
        } else if (resource.isError) {
            stateFlow.value = Resource.Companion.error(data = store)
        }
    }
}
