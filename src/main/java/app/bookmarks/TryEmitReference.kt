/*
 * Adapts flow collection to a receiver chosen by id. Ids 0 to 2 forward an ItemReminder into a
 * MutableSharedFlow with tryEmit, which drops the value instead of suspending when no buffer slot
 * is free. Id 3 launches MultiStepTask in the availability view model's scope. A receiver or value
 * of the wrong type throws ClassCastException.
 */
package app.bookmarks

import androidx.lifecycle.viewModelScope
import app.availability.ItemAvailabilityViewModel
import app.availability.MultiStepTask
import com.cyroren.pz.valueobject.FavoriteStore
import com.cyroren.pz.valueobject.ItemReminder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

// Forwards each collected value to the flow or view model selected by [id].
class TryEmitReference(private val receiver: Any?, private val id: Int) : suspend (Any?) -> Unit {
  public override suspend fun invoke(p1: Any?) {
    when (id) {
      0, 1, 2 -> {
        val p0 = p1 as ItemReminder
        (receiver as MutableSharedFlow<ItemReminder>).tryEmit(p0)
      }
      3 -> {
        val p0 = p1 as FavoriteStore
        val viewModel = receiver as ItemAvailabilityViewModel
        viewModel.viewModelScope.launch(block = MultiStepTask(0, null, viewModel, p0) as suspend CoroutineScope.() -> Unit)
      }
      else -> throw IllegalStateException("TryEmitReference: no branch for id " + id)
    }
  }
}
