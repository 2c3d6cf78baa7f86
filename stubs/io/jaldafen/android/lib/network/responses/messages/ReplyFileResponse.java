package io.jaldafen.android.lib.network.responses.messages;

/**
 * Stand-in for the Carrot quest support chat SDK's ReplyFileResponse (the answer to ok.ChatApi.replyWithFile),
 * which no registry here serves. Nothing in the tree reads its fields, so it declares none.
 */
public class ReplyFileResponse {
}
