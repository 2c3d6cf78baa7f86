package app.async

/**
 * The line the chat container's title header shows under its title; null shows none.
 */
data class AppContext(
    val subtitle: String?,
)
