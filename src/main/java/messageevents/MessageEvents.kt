/*
 * The chat SDK's message events: the last loaded messages response becomes the open chat's messages
 * in the SDK's message state (chatstate).
 */
package messageevents

import chatstate.appContext
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse

class MessageEvents private constructor() {
    fun saveMessageResponse(response: MessagesResponse) {
        appContext().messages = response
    }

    companion object {
        private val events = MessageEvents()

        @JvmStatic
        fun instance(): MessageEvents = events
    }
}
