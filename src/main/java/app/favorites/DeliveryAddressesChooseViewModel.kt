/*
 * Turns each query string into a list of IxvaRen values from the address repository: all saved
 * addresses for an empty query, and matches for the query otherwise. flatMapLatest switches to the
 * newest query's flow and cancels the previous one.
 */
package app.favorites

import androidx.lifecycle.ViewModel
import app.data2.DeliveryAddressSaver
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

internal class DeliveryAddressesChooseViewModel(
    val deliveryAddressesRepository: DeliveryAddressSaver
) : ViewModel() {

    /**
     * Replay is 0, so a new collector of suggestionsFlow sees no earlier query and gets nothing
     * until a query is emitted after it subscribes.
     */
    private val suggestQueryFlow = MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 1)
    val suggestionsFlow = suggestQueryFlow.map {
        if (it.isEmpty()) {
            deliveryAddressesRepository.observeAll().map { addressesList ->
                addressesList.map { model -> model.ixvaRen }
            }
        } else {
            deliveryAddressesRepository.observeByQuery(it).map { addressesList ->
                addressesList.map { model -> model.ixvaRen }
            }
        }
    }.flatMapLatest {
        it
    }
}
