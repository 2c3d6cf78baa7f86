/*
 * Has the shape of a flow transform body: given a collector and the latest argument, it builds a
 * flow from one of three view models chosen by caseIndex and emits all of that flow's values into
 * the collector. Each branch casts the model and the argument to what it needs, so a mismatched
 * pairing fails with a ClassCastException.
 */
package app.ui.search

import android.location.Location
import androidx.lifecycle.ViewModel
import app.analogs.ItemsViewModel as AnalogsItemsViewModel
import app.analogs.SortedItemsLoader
import app.availability.ItemAvailabilityViewModel
import app.binding.SpecialsViewModel
import app.data2.SpecialDetailFetcher
import app.data2.StoresFavoriteLoader
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/** Emits the flow that [model] provides for the latest argument; [caseIndex] selects the view model. */
class ViewModelSuspendFunction(private val caseIndex: Int, private val sectionId: Long, private val model: ViewModel) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Any?>, argument: Any?) {
        // Index 0 and any index not listed below throw IllegalArgumentException.
        when (caseIndex) {
            3 -> {
                // The argument may be any Number and is narrowed with toLong; transformLatest
                // cancels the running loader block whenever sortState emits a new value.
                val flow2 = (model as AnalogsItemsViewModel).sortState.transformLatest(
                    SortedItemsLoader(model, this.sectionId, (argument as Number).toLong(), 0)
                )
                flowCollector.emitAll(flow2)
            }
            2 -> {
                flowCollector.emitAll(
                    SpecialDetailFetcher(
                        this.sectionId,
                        argument as String,
                        (this.model as SpecialsViewModel).specialsRepository
                    ).createFlow()
                )
            }
            1 -> {
                flowCollector.emitAll(
                    StoresFavoriteLoader(
                        (model as ItemAvailabilityViewModel).ordersRepository,
                        this.sectionId,
                        argument as Location
                    ).createFlow()
                )
            }
            else -> throw IllegalArgumentException("no flow of case $caseIndex")
        }
    }
}
