package io.jaldafen.android.data.network.wss_responses;

import io.jaldafen.android.lib.network.responses.messages.MessageData;

/**
 * An operator-typing event pushed over the socket.
 */
public class AdminTypingMessage extends MessageData {

}
