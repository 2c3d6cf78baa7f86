/*
 * Sends loading into the channel, then fills it from the client's observed values. With a session,
 * store updates are forwarded while each component handler starts. If starting fails, later values
 * become errors carrying that exception. The producer stays open until the channel closes.
 */
package app.fetch

import app.injection.SwitchingProvider
import app.store.BaseResponse
import app.ui.FlowMapper
import app.session.s_2
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class ChannelProducer(private val client: BaseResponse) {

    suspend operator fun invoke(channel: ProducerScope<Any?>) {
        channel.trySend(Resource.loading(null))
        if (!client.hasSession()) {
            s_2.o(client.observe()).collect(MappingFlowCollector(FlowMapper(channel, 5), 3))
        } else {
            // Forwards store updates into the channel while the handlers run.
            val observer = channel.launch {
                ChannelForwardFlow(client, channel).invoke()
            }
            try {
                client.components.forEach { handler -> handler.start() }
                // Waiting for the forwarder to finish stops it from sending into the channel
                // alongside the collection below.
                observer.cancelAndJoin()
                s_2.o(client.observe()).collect(MappingFlowCollector(FlowMapper(channel, 3), 2))
            } catch (t: Throwable) {
                observer.cancelAndJoin()
                s_2.o(client.observe()).collect(ErrorFlowCollector(FlowMapper(channel, 4), t, 1))
                t.printStackTrace()
            }
        }

        channel.awaitClose(SwitchingProvider(25))
    }
}
