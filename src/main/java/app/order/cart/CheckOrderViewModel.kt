/*
 * Runs the order check for one store and publishes the result as a Resource through resourceState,
 * which the screen reads as resourceFlow. requestAnalogues starts the check in viewModelScope,
 * picks the matching store from the reply and hands it to AnaloguesCollector. The collector calls
 * loadAnalogues to fill analoguesById before the lists are attached to items and the store is
 * published as success.
 */
package app.order.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.OrderCheckResponseList
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.cyroren.pz.valueobject.OrderItemStore
import com.cyroren.pz.valueobject.Resource
import app.data2.ItemsRepository
import app.data2.OrderCheckCall
import app.data2.OrdersRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import util.collectResource

class CheckOrderViewModel(
    private val itemsRepository: ItemsRepository,
    private val ordersRepository: OrdersRepository
) : ViewModel() {

    val analoguesById = HashMap<Long, List<Item>>()
    val resourceState = MutableStateFlow<Resource<OrderCheckResponseStore>>(Resource.loading())
    val resourceFlow = resourceState.asStateFlow()

    /**
     * Fetches analogues one unavailable item at a time, in sequence, stamps each analogue with
     * that item's id and stores the list under the id; this method only adds or overwrites
     * entries. Expects store.items to be non-null, since the !! throws otherwise.
     */
    suspend fun loadAnalogues(store: OrderCheckResponseStore) {
        // Request Analogues.

        store.items!!
            .filter { !it.available }
            .map { item ->
                item.id to itemsRepository.loadAnalogues(item.id, store.id)
            }
            .forEach { (orderId, analogues) ->
                analogues.forEach { item -> item.analogueForItemId = orderId }
                analoguesById[orderId] = analogues
            }
    }

    fun requestAnalogues(orderId: Long, orderText: String?, items: List<OrderItemStore>) {
        viewModelScope.launch {
            // An empty item list reports success at once without running the check.
            if (items.isEmpty()) {
                resourceState.value = Resource.success()
                return@launch
            }

            // Keeps the data held before the request so that the loading state still carries it.
            val updated = resourceState.value.data
            val calledRepository = OrderCheckCall(
                ordersRepository,
                orderId,
                null,
                false,
                false,
                null,
                null,
                orderText,
                items,
            )

            // The check answers a list of stores; the store asked for is this screen's.
            calledRepository
                .createFlow()
                .collectResource<OrderCheckResponseList>({ list ->
                    AnaloguesCollector(this@CheckOrderViewModel).emit(list?.storesLists?.flatMap { it.stores }?.firstOrNull { it.storeId == orderId })
                }) {
                    resourceState.value = Resource.loading(updated)
                }
        }
    }
}
