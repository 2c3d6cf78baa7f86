/*
 * Chat state for loaded items, plus flags for loading and paging in older messages.
 */
package app.chat3

data class Content(
    val items: List<ChatItem>,
    val isLoadingOlderMessages: Boolean,
    val canLoadOlderMessages: Boolean
) : ChatState()
