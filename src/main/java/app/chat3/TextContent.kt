package app.chat3

/**
 * Plain message text with the attachments sent along with it.
 */
data class TextContent(
    val text: String,
    val attachments: List<Attachment2>,
) : MessageContent()
