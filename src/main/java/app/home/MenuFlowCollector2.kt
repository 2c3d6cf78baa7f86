/*
 * Picks which flow feeds the collector from the quantity given at construction. A quantity of 0
 * re-emits everything from searchItems(null) on the view model's client repository. Any other
 * quantity re-emits the flow that AccountActions builds from that repository and 5.
 */
package app.home

import app.data2.AccountActions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class MenuFlowCollector2(
    private val viewModel: ContactViewModel,
    private val quantity: Int
) {

    // The trigger value only restarts the upstream; its content is not used.
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Boolean): Unit =
        when (quantity) {
            0 -> {
                collector.emitAll(
                    viewModel.clientRepository.searchItems(null)
                )
            }

            else -> {
                // Every nonzero quantity, negative ones included, takes this branch.
                collector.emitAll(
                    AccountActions(
                        viewModel.clientRepository,
                        5
                    ).createFlow()
                )
            }
        }
}
