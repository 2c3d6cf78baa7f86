/*
 * Dispatches a store callback by kind to one of two view models. Kinds 0 and 2 take a favorite
 * store and launch a step task in that view model's scope, so the task is cancelled when the view
 * model is cleared. Kind 1 forwards an order-check store to the order-check view model's update
 * stream.
 */
package app.ui.list

import androidx.lifecycle.viewModelScope
import com.cyroren.pz.valueobject.FavoriteStore
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import app.availability.ItemAvailabilityViewModel
import app.checkout2.OrderCheckViewModel
import app.availability.MultiStepTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StoreReferenceHandler(private val kind: Int, private val receiver: Any) : Function1<Any, Any> {
    /**
     * Each branch returns Unit to satisfy the Function1<Any, Any> contract; a receiver or argument
     * of the wrong type fails with ClassCastException, and any kind above 2 throws
     * IllegalArgumentException.
     */
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val item = p1 as FavoriteStore
            val viewModel = receiver as ItemAvailabilityViewModel
            viewModel.viewModelScope.launch(block = MultiStepTask(0, null, viewModel, item) as suspend CoroutineScope.() -> Unit)
            Unit
        }
        1 -> {
            val item = p1 as OrderCheckResponseStore
            (receiver as OrderCheckViewModel).storeUpdates.tryEmit(item)
            Unit
        }
        // Same shape as kind 0, but the task is built with a different selector and the
        // order-check view model.
        2 -> {
            val item = p1 as FavoriteStore
            val viewModel = receiver as OrderCheckViewModel
            viewModel.viewModelScope.launch(block = MultiStepTask(5, null, viewModel, item) as suspend CoroutineScope.() -> Unit)
            Unit
        }
        else -> throw IllegalArgumentException("no handler of kind $kind")
    }
}
