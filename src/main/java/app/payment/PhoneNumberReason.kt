/*
 * A result holding a reason code, printed as PhoneNumber.
 */
package app.payment

internal data class PhoneNumberReason(
    val reason: ReasonCode,
) : ResultBase() {
    override fun toString(): String = "PhoneNumber(reason=$reason)"
}
