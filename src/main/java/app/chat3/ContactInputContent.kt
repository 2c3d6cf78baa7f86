/*
 * Message content for a contact input prompt; withState returns a copy with only the state
 * replaced.
 */
package app.chat3


data class ContactInputContent(
    val body: String,
    val placeholder: String?,
    val inputType: ContactFieldType,
    val state: ContactState,
) : MessageContent() {
    fun withState(state: ContactState): ContactInputContent = copy(state = state)
}
