/*
 * Avatar entry with a key, an optional image url and a top y position.
 */
package app.chat3

data class FloatingAvatarData(
    val key: String,
    val avatarUrl: String?,
    val topY: Int
)
