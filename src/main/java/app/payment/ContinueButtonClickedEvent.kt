/*
 * A screen event that carries a phone number; its text form, hash and equality all come from that
 * number alone, so two events with the same number compare equal.
 */
package app.payment

import app.chat.util.ErrorChecks

internal class ContinueButtonClickedEvent(
    private val phoneNumber: String
) : ScreenEvent {


    override fun toString(): String
    {
        return "OnContinueButtonClickedEvent(phoneNumber=$phoneNumber)"
    }

    override fun hashCode(): Int
    {
        return phoneNumber.hashCode()
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is ContinueButtonClickedEvent) return false

        val that = other

        if (phoneNumber != that.phoneNumber) return false
        return true
    }
}
