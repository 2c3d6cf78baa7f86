/*
 * Immutable state for the bonus button: count, its text, switch position and zero-order flag.
 */
package app.payment

data class SpasiboButtonState(
    val bonuses: Int,
    val bonusesString: String?,
    val isSwitcherOn: Boolean,
    val isZeroOrder: Boolean,
)
