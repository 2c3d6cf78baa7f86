package formatting

/**
 * A link found in a message's text: its target and the characters it covers (end exclusive).
 */
data class LinkSpan(
    val url: String,
    val start: Int,
    val end: Int,
)
