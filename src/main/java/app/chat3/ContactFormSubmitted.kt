/*
 * Event carrying a submitted contact value, its field type and message id.
 */
package app.chat3

data class ContactFormSubmitted(
    val messageId: String,
    val value: String,
    val inputType: ContactFieldType,
) : UiEvent()
