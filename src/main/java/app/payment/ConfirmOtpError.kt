/*
 * Event wrapping the ErrorEntity from a failed OTP confirmation; two events are equal when their
 * error entities are equal.
 */
package app.payment

import spay.sdk.domain.model.response.ErrorEntity

class ConfirmOtpError(
    val errorResponse: ErrorEntity,
) : SealedEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmOtpError) return false

        if (errorResponse != other.errorResponse) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash comes only from the error, matching equals.
        return errorResponse.hashCode()
    }

    override fun toString(): String {
        return "HandleConfirmOtpError(errorResponse=$errorResponse)"
    }
}
