package io.jaldafen.android.lib.network.responses.reply;

/**
 * Stand-in for the Carrot quest support chat SDK's ReplyResponse (the answer to ok.ChatApi.replyToConversation),
 * which no registry here serves. Nothing in the tree reads its fields, so it declares none.
 */
public class ReplyResponse {
}
