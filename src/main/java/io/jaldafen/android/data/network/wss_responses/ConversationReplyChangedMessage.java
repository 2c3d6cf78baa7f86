package io.jaldafen.android.data.network.wss_responses;

import io.jaldafen.android.lib.network.responses.messages.MessageData;

/**
 * A changed reply pushed over the socket.
 */
public class ConversationReplyChangedMessage extends MessageData {

}
