package app.chat3

/**
 * What the user did in the message list, passed up from the message rows.
 */
sealed class ChatAction {

    data class OpenLink(val url: String) : ChatAction()

    data class MessageClick(val message: Message2) : ChatAction()

    data class ImageClick(val images: List<ImageAttachment>, val index: Int) : ChatAction()

    data class FileClick(val message: Message2, val attachment: FileAttachment) : ChatAction()

    data class ContactSubmit(
        val message: Message2,
        val content: ContactInputContent,
        val value: String,
    ) : ChatAction()

    data class SelectBotOption(val messageId: String, val optionId: String) : ChatAction()

    /**
     * A rating picked on a vote card, or, with a null score, the comment sent with it.
     */
    data class VoteApply(
        val card: VoteCard,
        val score: Int?,
        val comment: String? = null,
    ) : ChatAction()
}
