package app.payment

/**
 * Redirect to the bank, remembering the state it was issued from.
 */
internal data class RedirectToBank(
    val originalState: BaseState
) : PaymentOutcome()
