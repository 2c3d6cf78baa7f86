/*
 * Holds a display name and an avatar URL, both nullable.
 */
package app.chat3

data class Sender(
    val name: String?,
    val avatarUrl: String?,
)
