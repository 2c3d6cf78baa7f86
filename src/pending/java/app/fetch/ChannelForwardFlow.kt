/*
 * Collects the store's observed values, run through s_2.o, into the producer channel through a
 * mapping collector until collection ends.
 */
package app.fetch

import app.store.BaseResponse
import app.ui.FlowMapper
import app.session.s_2
import kotlinx.coroutines.channels.ProducerScope

class ChannelForwardFlow(
    private val store: BaseResponse,
    private val channel: ProducerScope<Any?>,
) {

    suspend operator fun invoke() {
        s_2.o(store.observe()).collect(MappingFlowCollector(FlowMapper(channel, 6), 1))
    }
}
