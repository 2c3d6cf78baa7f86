/*
 * Holds the order repository and a shared state flow with no replay and one buffer slot, so values
 * emitted while nobody collects are dropped.
 */
package app.cart2

import androidx.lifecycle.ViewModel
import app.data2.OrdersRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class CancelOrderViewModel(val ordersRepository: OrdersRepository): ViewModel() {

    val mutableStateFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    val stateFlow: SharedFlow<Any?> = mutableStateFlow.asSharedFlow()
}
