package io.jaldafen.android.lib.network.responses.user;

/**
 * Stand-in for the Carrot quest support chat SDK's UserResponse (the answer to ok.ChatApi.getUserResponse),
 * which no registry here serves. Nothing in the tree reads its fields, so it declares none.
 */
public class UserResponse {
}
