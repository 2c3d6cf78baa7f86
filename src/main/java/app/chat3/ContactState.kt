package app.chat3

/**
 * State of a contact input in a message: Pending while sending, Voided while open for input,
 * Submitted once sent.
 */
sealed class ContactState {
    object Pending : ContactState()

    object Voided : ContactState()
}
