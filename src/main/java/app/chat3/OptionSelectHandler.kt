/*
 * Turns a selected value into a UI event. Kind 0 needs a BotOptionsGroup item and a BotOption
 * value, and any other kind needs a VoteCard item and an Int value; otherwise the casts throw.
 */
package app.chat3

internal class OptionSelectHandler(val onSelected: (UiEvent) -> Unit, val item: ChatItem, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                onSelected(BotOptionSelected((item as BotOptionsGroup).messageId, value as BotOption))
            }
            else -> {
                onSelected(VoteSelected((item as VoteCard).messageId, value as Int))
            }
        }
    }
}
