package app.payment

data class WrongOutcomeStateException(val state: String) : IllegalStateException(
    "Wrong Outcome state: $state"
) {
    /**
     * Replaces Throwable's default, so the message and class name are left out.
     */
    override fun toString(): String = "WrongOutcomeState(state=$state)"
}
