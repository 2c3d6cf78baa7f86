/*
 * ChatItem variant that carries a nullable name and a nullable avatar URL.
 */
package app.chat3

data class TypingIndicator(
    val name: String?,
    val avatarUrl: String?,
) : ChatItem()
