package app.payment

/**
 * The state of a one-time-password step: the phone the code goes to and, when a card is being
 * confirmed, the card.
 */
abstract class ConfirmFailure(
    open val phone: String? = null,
    open val card: String? = null,
)
