/*
 * A ConfirmFailure subtype that carries a PaymentListener beside the inherited phone, with value
 * equality over both.
 */
package app.payment

internal class CreateOtpAttemptsExhausted(
    val description: PaymentListener,
    phone: String,
) : ConfirmFailure(phone) {
    override fun toString(): String {
        return "CreateOtpAttemptsExhausted(description=$description, phone=$phone)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateOtpAttemptsExhausted) return false

        if (description != other.description) return false
        if (phone != other.phone) return false

        return true
    }

    override fun hashCode(): Int {
        // description seeds the hash and phone is mixed in after it, the same two fields that
        // equals compares.
        var result = description.hashCode()
        result = 31 * result + phone.hashCode()
        return result
    }

}
