/*
 * Chat list entry for a bot's set of options and its answer state.
 */
package app.chat3

data class BotOptionsGroup(
    val messageId: String,
    val options: List<BotOption>,
    val isAnswered: Boolean,
    val selectedOptionId: String?,
) : ChatItem() {

    /**
     * Returns a copy that is marked answered, even when the selected id is null.
     */
    fun answer(selectedOptionId: String?): BotOptionsGroup =
        BotOptionsGroup(messageId, options, isAnswered = true, selectedOptionId = selectedOptionId)
}
