package app.conversation.list

/** The empty conversation list state under the name app/coroutines/actions/ActionContinuation uses. */
typealias EmptyConversationList = states.LoadedEmpty
