package app.chat3

/**
 * One answer a bot offers; link is an optional URL the option leads to.
 */
data class BotOption(
    val id: String,
    val title: String,
    val link: String?,
)
