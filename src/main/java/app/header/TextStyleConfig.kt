package app.header

/**
 * What the chat container's header shows: its title and whether a divider closes it at the bottom
 * (null: no divider).
 */
data class TextStyleConfig(
    val title: String,
    val shouldDrawDivider: Boolean?,
)
