package app.ui.search

import android.location.Location
import androidx.lifecycle.ViewModel
import app.analogs.ItemsViewModel as AnalogsItemsViewModel
import app.analogs.SortedItemsLoader
import app.availability.ItemAvailabilityViewModel
import app.binding.SpecialsViewModel
import app.data2.SpecialDetailFetcher
import app.data2.StoresFavoriteLoader
import app.items2.StartViewModel
import app.items.viewmodel.ItemsViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/** Emits the flow that [model] provides for the latest argument; [caseIndex] selects the view model. */
class ViewModelSuspendFunction(private val caseIndex: Int, private val sectionId: Long, private val model: ViewModel) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    /**
     * The argument type depends on caseIndex: a Number (read as Long) for 3 and 4, a Location for
     * 1, and a String for the rest. A mismatch throws ClassCastException.
     */
    override suspend fun invoke(flowCollector: FlowCollector<Any?>, argument: Any?) {
        when (caseIndex) {
            4 -> {
                // Cases 4 and 3 build the same loader type. They differ only in the view model,
                // the flow passed in, and the final argument (1 here, 0 in case 3).
                val flow = (model as ItemsViewModel).reloadFlow.transformLatest(
                    SortedItemsLoader(model, this.sectionId, (argument as Number).toLong(), 1)
                )
                // emitAll suspends until the flow completes, so this call returns only after every
                // value has been emitted.
                flowCollector.emitAll(flow)
            }
            3 -> {
                val flow2 = (model as AnalogsItemsViewModel).refreshFlow.transformLatest(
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
            // Case 0 and the default case both use PhoneInputBinding. They differ in the model and
            // in the final argument (0 and 3).
            0 -> {
                val flow3 = (model as ItemsRepository2).refreshFlow.transformLatest(
                    PhoneInputBinding(
                        null,
                        model,
                        this.sectionId,
                        argument as String,
                        0
                    )
                )
                flowCollector.emitAll(flow3)
            }
            else -> {
                val flow4 = (model as StartViewModel).refreshFlow.transformLatest(
                    PhoneInputBinding(
                        null,
                        model,
                        this.sectionId,
                        argument as String,
                        3
                    )
                )
                flowCollector.emitAll(flow4)
            }
        }
    }
}
