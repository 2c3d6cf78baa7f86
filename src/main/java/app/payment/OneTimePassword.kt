/*
 * Result that pairs a ConfirmFailure state with a timer time as a ResultBase.
 */
package app.payment

data class OneTimePassword(
    val state: ConfirmFailure,
    val timerTime: Long,
) : ResultBase()
