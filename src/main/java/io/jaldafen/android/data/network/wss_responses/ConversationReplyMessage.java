package io.jaldafen.android.data.network.wss_responses;

import io.jaldafen.android.lib.network.responses.messages.MessageData;

/**
 * A new reply pushed over the socket; conversationClosed tells whether it closed the conversation.
 */
public class ConversationReplyMessage extends MessageData {

    public Boolean conversationClosed;
}
