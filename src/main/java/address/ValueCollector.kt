package address

import app.faq.FaqViewModel
import com.cyroren.pz.valueobject.Faq
import com.cyroren.pz.valueobject.Resource
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import notifications.NotificationsController

/**
 * Hands each value of a synced list or update stream to its owner: kind 0 the delivery addresses'
 * state, 5 the FAQ list (when the resource carries one), 13 the chat SDK's notification controller.
 */
class ValueCollector(private val owner: Any, private val kind: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (owner as DeliveryAddressViewModel).addresses.value = value as Resource<*>
            5 -> (value as Resource<*>).data?.let { (owner as FaqViewModel).eventChannel.emit(it as List<Faq>) }
            13 -> (owner as NotificationsController).onConversationUpdate(value as DataConversation)
        }
    }
}
